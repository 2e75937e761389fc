/*
 * Support screen that only shows its layout and closes on the back image. onCreate inflates the
 * binding before the three setup steps, because they read it.
 */
package com.melmenia.quanfuli.ui.activity

import android.os.Bundle
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.quanfuli.databinding.ActContractKeFuBinding

/** 联系客服: shows how to reach support (R.string.kefu_info) */
class ContractKeFuActivity : BaseActivity() {
    lateinit var binding: ActContractKeFuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActContractKeFuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        initData()
        setListener()
    }

    override fun initUI() {}

    override fun initData() {}

    override fun setListener() {
        // clickWithTrigger drops a second tap within 600 ms, so a double tap calls finish only
        // once.
        binding.ivBack.clickWithTrigger {
            finish()
        }
    }
}
