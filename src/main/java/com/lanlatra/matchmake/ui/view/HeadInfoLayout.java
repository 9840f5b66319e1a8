/*
 * Shows a personal-info header: a data-binding layout with an avatar, a company-type label and a
 * one-line summary. Each constructor runs init, which inflates the layout and parses the province
 * and city list once, so the setters can then be called in any order. setHeadAvatar blurs the
 * picture and shows tvAuth when the status is ON_VERIFY. setCompanyType styles the label by its
 * code. setInfo joins city, age, education and job type with " · ", finding the city name through
 * the list kept from init.
 */
package com.lanlatra.matchmake.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.databinding.ItemHeaderInfoBinding;
import com.lanlatra.matchmake.utils.BitmapHelper;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import java.util.List;

/**
 * 展示个人信息的控件
 */
public class HeadInfoLayout extends ConstraintLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout; every setter writes through it, and callers reach it via getViewBinding.
     */
    ItemHeaderInfoBinding headerInfoBinding;
    private CityParseHelper cityParseHelper;
    /**
     * Filled once in init and read only by getLocal, which relies on it being non-null; that holds
     * because every constructor calls init.
     */
    private List<ProvinceBean> provinceBeanList;

    public HeadInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public HeadInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from all three constructors, so the binding and the city data are ready before any
     * setter runs.
     */
    private void init(Context context) {
        headerInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_header_info, this, true);
        //解析城市数据
        cityParseHelper = new CityParseHelper();
        // Parsing happens here, once per view instance, before the province list is read on the
        // next line.
        cityParseHelper.initData(context);
        provinceBeanList = cityParseHelper.getProvinceBeanArrayList();
    }

    public ItemHeaderInfoBinding getViewBinding() {
        return headerInfoBinding;
    }

    /**
     * For status ON_VERIFY the picture is fetched as a Bitmap, blurred with 25f and shown with
     * tvAuth visible; any other status, including null, loads it normally and hides tvAuth.
     */
    public void setHeadAvatar(final Context context, String pic, String verifyStatus) {
        if (TextUtils.equals(verifyStatus, "ON_VERIFY")) {
            // Memory and disk caches are both skipped, so every call fetches the picture again
            // instead of reusing an earlier copy.
            Glide.with(ZYApp.getInstance())
                    .asBitmap()
                    .load(WebAddressAdapter.toPicUrl(pic, 250))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //处理高斯模糊
                            resource = BitmapHelper.blurBitmap(context, resource, 25f);
                            getViewBinding().civHead.setImageBitmap(resource);
                            // tvAuth becomes visible only once a bitmap arrives; if the load
                            // fails, onLoadFailed changes nothing, so the avatar and tvAuth keep
                            // their previous state.
                            headerInfoBinding.tvAuth.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        } else {
            GlideUtils.loadImageNormal(context, WebAddressAdapter.toPicUrl(pic, 250), getViewBinding().civHead);
            headerInfoBinding.tvAuth.setVisibility(GONE);
        }

    }

    /**
     * Same split as the three-argument version, but the blurred path keeps Glide's default
     * caching, and defaultImg is passed only to the normal load.
     */
    public void setHeadAvatar(Context context, String avatar, int defaultImg, String verifyStatus) {
        if (TextUtils.equals(verifyStatus, "ON_VERIFY")) {
            Glide.with(ZYApp.getInstance())
                    .asBitmap()
                    .load(WebAddressAdapter.toPicUrl(avatar, 250))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //处理高斯模糊
                            resource = BitmapHelper.blurBitmap(context, resource, 25f);
                            getViewBinding().civHead.setImageBitmap(resource);
                            headerInfoBinding.tvAuth.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });

        } else {
            GlideUtils.loadImageNormal(context, WebAddressAdapter.toPicUrl(avatar, 250), getViewBinding().civHead, defaultImg);
            headerInfoBinding.tvAuth.setVisibility(GONE);

        }
    }

    /**
     * Null, empty or "0" hides the label. Otherwise the display name comes from BoxUtil under
     * "companyType", codes "1" to "9" each pick their own text colour and background, and any
     * other code gets the default style.
     */
    public void setCompanyType(String type) {
        if (TextUtils.isEmpty(type) || TextUtils.equals("0", type)) {
            headerInfoBinding.tvCompanyType.setVisibility(GONE);
        } else {
            //中文标签显示
            String name = BoxUtil.getInstance().getNameByCode("companyType", type);
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "1":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.aF75959));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_jiguan);
                        break;
                    case "2":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.a8D84FF));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_shiyedanwei);
                        break;
                    case "3":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.a74CBEC));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_waiqi);
                        break;
                    case "4":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.aF7B859));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_hezi);
                        break;
                    case "5":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.a7BA99A));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_geti);
                        break;
                    case "6":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.a587FFF));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_guoqi);
                        break;
                    case "7":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.aFF881C));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_siqi);
                        break;
                    case "8":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.aD69F4C));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_gonghui);
                        break;
                    case "9":
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.a68AFFA));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_minbanfeiqi);
                        break;
                    default:
                        headerInfoBinding.tvCompanyType.setTextColor(getResources().getColor(R.color.aA6B9C1));
                        headerInfoBinding.tvCompanyType.setBackgroundResource(R.drawable.shape_company_label_qita);

                        break;
                }
            }
            // Inside this branch type is neither empty nor "0", so the label is hidden only when
            // BoxUtil returns no name for the code, for example an unknown code that got the
            // default style but has no name.
            headerInfoBinding.tvCompanyType.setVisibility((TextUtils.isEmpty(type) || "0".equals(type) || TextUtils.isEmpty(name)) ? GONE : VISIBLE);
            headerInfoBinding.tvCompanyType.setText(name);
        }
    }

    /**
     * Besides setting the summary text, this resets the colours of both the summary and the name
     * views.
     */
    public void setInfo(String address, int age, String education, String skill) {
        headerInfoBinding.tvHeadInfo.setText(getInfo(address, age, education, skill));
        headerInfoBinding.tvHeadInfo.setTextColor(getResources().getColor(R.color.a73787C1));
        headerInfoBinding.tvHeadName.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Each part is added with a trailing " · " only when it resolves to text, so missing or
     * unknown values leave no empty slot; the last separator is trimmed at the end.
     */
    private String getInfo(String address, int age, String education, String skill) {
        StringBuilder sb = new StringBuilder("");

        if (!TextUtils.isEmpty(address)) {
            String local = getLocal(address);
            if (!TextUtils.isEmpty(local)) {
                sb.append(local).append(" · ");
            }

        }
        // An age of 0 is treated as unknown and left out.
        if (!(age == 0) && !TextUtils.isEmpty("" + age)) {
            sb.append(age).append("岁").append(" · ");
        }

        if (!TextUtils.isEmpty(education)) {
            String name = BoxUtil.getInstance().getNameByCode("edu", education);
            if (!TextUtils.isEmpty(name)) {
                sb.append(name).append(" · ");
            }
        }
        // As with company type, a skill code of "0" counts as no value.
        if (!TextUtils.isEmpty(skill) && !"0".equals(skill)) {
            String jobType = BoxUtil.getInstance().getNameByCode("jobType", skill);
            if (!TextUtils.isEmpty(jobType)) {
                sb.append(jobType).append(" · ");
            }
        }

        // " · " is three characters ending in a space, so a trailing space means a separator was
        // appended last: "City · 28岁 · " becomes "City · 28岁". With no parts the builder stays
        // empty and "" is returned.
        if (sb.length() > 3 && sb.lastIndexOf(" ") == sb.length() - 1) {
            sb.delete(sb.length() - 3, sb.length());
        }
        return sb.toString();
    }

    /**
     * Returns the matching city's name with every "市" removed, or "" when the address is null, two
     * characters or shorter, or matches no city id.
     */
    private String getLocal(String address) {
        if (address != null && address.length() > 2) {
            for (int index = 0; index < provinceBeanList.size(); index++) {
                // The first two characters pick candidate provinces by id prefix; for "120100",
                // each province whose id starts with "12" is searched for a city whose id equals
                // "120100", moving on to the next province when none matches.
                if (provinceBeanList.get(index).getId().startsWith((address.substring(0, 2)))) {
                    List<CityBean> cityList = provinceBeanList.get(index).getCityList();
                    for (int j = 0; j < cityList.size(); j++) {
                        if (TextUtils.equals(address, cityList.get(j).getId())) {
                            String name = cityList.get(j).getName();
                            return name.replace("市", "");
                        }
                    }

                }
            }
        }
        return "";
    }

}
