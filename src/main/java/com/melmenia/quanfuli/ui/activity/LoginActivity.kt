/*
 * Login screen: the user requests a code for the typed phone, then logs in with phone and code
 * once the agreement box is ticked. Both requests go through RetrofitManager with an observer
 * built by answer, which shows the server's message on failure. A successful login stores the user
 * on BaseApplication, posts the phone under the LOGIN_SUCCESS bus key, and closes the screen.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.bus.FlowBus
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.utils.ToastUtils
import com.melmenia.lib_base.net.http.CustomResponseBodyObserver
import com.melmenia.lib_base.net.http.RetrofitManager
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.data.response.LoginResponse
import com.melmenia.quanfuli.databinding.ActLoginBinding
import okhttp3.ResponseBody

class LoginActivity : BaseActivity() {
    lateinit var binding: ActLoginBinding

    /** 是否已勾选同意用户协议和隐私协议 */
    private var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActLoginBinding.inflate(layoutInflater)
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
        binding.ivCheck.clickWithTrigger {
            // The tick state lives only in this field, so it goes back to unticked whenever the
            // activity is recreated.
            isAgree = !isAgree
            binding.ivCheck.setImageResource(if (isAgree) R.mipmap.ic_check_selected else R.mipmap.ic_check_unselect)
        }
        binding.tvUserProtocol.clickWithTrigger {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BConstants.USER_PROTOCOL)))
        }
        binding.tvPrivacyProtocol.clickWithTrigger {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BConstants.PRIVACY_PROTOCOL)))
        }
        binding.tvCode.clickWithTrigger {
            // Sending a code needs only a phone; the agreement tick is not checked here.
            val phone = phone()
            if (phone.isEmpty()) {
                ToastUtils.showShort(this, "请输入手机号")
                return@clickWithTrigger
            }
            RetrofitManager.instance.sendCode(phone, answer {
                ToastUtils.showShort(this, "验证码已发送")
            })
        }
        binding.btnLogin.clickWithTrigger {
            login()
        }
    }

    private fun login() {
        val phone = phone()
        val code = binding.etCode.text.toString().trim()
        // The checks run in order and only the first failing one is shown. For example, an empty
        // phone with an empty code shows only the phone prompt.
        val hint = when {
            phone.isEmpty() -> "请输入手机号"
            code.isEmpty() -> "请输入验证码"
            !isAgree -> "请先阅读并同意用户协议和隐私协议"
            else -> null
        }
        if (hint != null) {
            ToastUtils.showShort(this, hint)
            return
        }
        RetrofitManager.instance.login(phone, code, answer { responseBody ->
            BaseApplication.instance?.userInfo = GsonUtils.fromJson(responseBody, LoginResponse::class.java).result
            // The post runs on this screen's lifecycleScope, whose main-immediate dispatcher
            // starts the emit right away, before finish.
            FlowBus.with<String>(BConstants.BUS_KEY.LOGIN_SUCCESS).post(lifecycleScope, phone)
            finish()
        })
    }

    private fun phone() = binding.etPhone.text.toString().trim()

    /** Hands a successful answer to [onSuccess]; the server's message of any other is shown. */
    private fun answer(onSuccess: (String) -> Unit) = object : CustomResponseBodyObserver<ResponseBody>() {
        override fun specificHandle(responseBody: String) = onSuccess(responseBody)

        override fun handleException(ret: String, msg: String?) {
            // A null msg shows nothing. A failed request or an answer that is not JSON still
            // toasts the exception's message when it has one.
            msg?.let { ToastUtils.showShort(this@LoginActivity, it) }
        }
    }
}
