/*
 * Settings screen. Logout clears the stored user, tells listeners through the bus and closes the
 * screen; the back image only closes it.
 */
package com.melmenia.quanfuli.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.bus.FlowBus
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.quanfuli.databinding.ActSettingBinding

class SettingActivity : BaseActivity() {
    lateinit var binding: ActSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        initData()
        setListener()
    }

    override fun initUI() {}

    override fun initData() {}

    override fun setListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvLogout.clickWithTrigger {
            // Clearing the user before posting means any listener that reads userInfo on
            // LOGOUT_SUCCESS already sees no user. The empty string carries no data.
            BaseApplication.instance?.userInfo = null
            FlowBus.with<String>(BConstants.BUS_KEY.LOGOUT_SUCCESS).post(lifecycleScope, "")
            finish()
        }
    }
}
