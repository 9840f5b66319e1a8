// Stand-in for BadgeView (q.rorbin.badgeview), not served: the badge operations the code chains.
package q.rorbin.badgeview;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    Badge setBadgeNumber(int number);

    int getBadgeNumber();

    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackground(Drawable drawable);
}
