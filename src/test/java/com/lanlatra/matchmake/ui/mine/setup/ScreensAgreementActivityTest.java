package com.lanlatra.matchmake.ui.mine.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.lanlatra.matchmake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "user agreement" link of the privacy prompt (dialog/PromptDialog) opens AgreementActivity with
 * a plain intent; the agreement page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensAgreementActivityTest {

    @Test
    public void agreementOpensFromAPlainIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertFalse(agreement.isFinishing());
        assertNotNull(agreement.findViewById(R.id.sv_agreement));
    }
}
