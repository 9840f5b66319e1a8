/*
 * Hosts ActivitiesManageListFragment through BaseActivityWithFragment. Its title bar has a red
 * right-hand create action that starts CreateActiveActivity for a result, with isActive set to
 * true. The model, listener and fragment-loaded hooks do nothing here.
 */
package com.lanlatra.matchmake.ui.workbench.activities

import android.content.Intent
import android.view.View
import com.lanlatra.matchmake.R
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment
import com.lanlatra.matchmake.ui.dynamic.create.CreateActiveActivity
import com.lanlatra.matchmake.view.OnClickViewListener
import com.lanlatra.matchmake.view.TitleBar

//单位活动管理
class ActivitiesManageActivity : BaseActivityWithFragment<ActivitiesManageListFragment>() {

    override fun onInitTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("单位活动管理")
        titleBar.setRightText("创建")
        titleBar.tvRight?.setTextColor(resources.getColor(R.color.red_text))
        titleBar.showBottomLine(true)
        titleBar.setRightClickListener(object : OnClickViewListener(){
            override fun presentClick(v: View) {
                //创建活动
                val mIntent = Intent(this@ActivitiesManageActivity, CreateActiveActivity::class.java)
                mIntent.putExtra("isActive",true)
                // Request code 1 tags this launch so its result can be matched when it returns.
                startActivityForResult(mIntent,1)
            }
        })
    }

    /**
     * Must name the same class as the base class's type argument, since onFragmentLoadEnd receives
     * that type.
     */
    override fun onInitFragment(): Class<ActivitiesManageListFragment> {
        return  ActivitiesManageListFragment::class.java
    }

    override fun onFragmentLoadEnd(t: ActivitiesManageListFragment) {

    }

    override fun initModel() {

    }

    override fun initListener() {

    }

}
