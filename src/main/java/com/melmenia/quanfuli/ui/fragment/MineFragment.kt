/*
 * Shows the signed-in user's membership state and masked phone number on a profile screen, and
 * sends taps to other screens or to the home tab. onCreateView inflates the binding and then runs
 * the three init hooks, so the click listeners are attached before the view is returned. onResume
 * restyles the system bars and asks the server for user info again each time the fragment resumes,
 * so the page is redrawn after coming back from the VIP or settings screens. Each request's
 * subscription is registered against this fragment and released in onDestroy.
 */
package com.melmenia.quanfuli.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseFragment
import com.melmenia.lib_base.bus.FlowBus
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.utils.ToastUtils
import com.melmenia.lib_base.net.http.CustomResponseBodyObserver
import com.melmenia.lib_base.net.http.RetrofitManager
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.data.response.UserInfoResponse
import com.melmenia.quanfuli.databinding.FragMineBinding
import com.melmenia.quanfuli.ui.activity.ContractKeFuActivity
import com.melmenia.quanfuli.ui.activity.SettingActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

class MineFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragMineBinding.inflate(layoutInflater)

    initUI()
    initData()
    setListener()

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // 沉浸式状态栏暗色
    ImmersionBar.with(this@MineFragment)
      .transparentBar()
      .statusBarDarkFont(true)
      .navigationBarDarkIcon(true)
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .navigationBarEnable(false)
      .init();

    obtainUserInfo()
  }

  private fun obtainUserInfo() {
    // If there is no application, user or token, Kotlin's toString on null sends the text "null"
    // as the token.
    RetrofitManager.instance.obtainUserInfo(BaseApplication.instance?.userInfo?.token.toString(),
      object : CustomResponseBodyObserver<ResponseBody>() {
        override fun onSubscribe(d: Disposable) {
          // Registering the Disposable under this fragment lets removeDisposables in onDestroy
          // drop a request that is still running.
          addDisposables(this@MineFragment, d)
        }

        // Both VIP states set all three views, so a repeated call from onResume always overwrites
        // the previous state.
        override fun specificHandle(responseBody: String) {
          val userInfoResponse = GsonUtils.fromJson(responseBody, UserInfoResponse::class.java)
          if (userInfoResponse.result.vipAccount) {
            binding.ivVip.visibility = View.GONE
            binding.ivOpenVip.visibility = View.GONE
            binding.ivVipLevel.setImageResource(R.mipmap.ic_tqyh)
          } else {
            binding.ivVip.visibility = View.VISIBLE
            binding.ivOpenVip.visibility = View.VISIBLE
            binding.ivVipLevel.setImageResource(R.mipmap.ic_pthy)
          }

          // Only 11-character numbers are masked: "12345678901" keeps substring(0, 3) "123" and
          // substring(7) "8901", giving "123****8901". Any other length, including empty, is shown
          // as it is.
          if (userInfoResponse.result.mobile.length == 11)
            binding.tvPhone.text = "${userInfoResponse.result.mobile.substring(0, 3)}****${
              userInfoResponse.result.mobile.substring(
                7
              )
            }"
          else
            binding.tvPhone.text = userInfoResponse.result.mobile
        }

        override fun handleException(ret: String, msg: String?) {
          // The ret code is ignored, and a null message shows no toast.
          msg?.let { ToastUtils.showShort(requireContext(), it) }
        }
      })
  }

  override fun initUI() {

  }

  override fun initData() {

  }

  override fun setListener() {
    binding.ivOpenVip.clickWithTrigger {
      startActivity(Intent(requireContext(), VipActivity::class.java))
    }
    binding.ivSz.clickWithTrigger {
      startActivity(Intent(requireContext(), SettingActivity::class.java))
    }
    binding.lltQycp.clickWithTrigger {
      // The post runs in the activity's lifecycleScope rather than this fragment's, so a listener
      // registered for "switchToHome" receives 0.
      FlowBus.with<Int>("switchToHome").post(requireActivity().lifecycleScope, 0)
    }
    binding.lltKfbz.clickWithTrigger {
      startActivity(Intent(requireContext(), ContractKeFuActivity::class.java))
    }
  }

  override fun onDestroy() {
    // Disposables are removed before super.onDestroy, so a late response does not reach its
    // callbacks once the fragment is being destroyed.
    removeDisposables(this)

    super.onDestroy()
  }

  /**
   * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragMineBinding
}
