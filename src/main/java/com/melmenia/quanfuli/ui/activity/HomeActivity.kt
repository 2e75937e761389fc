/*
 * Hosts three pages (home, VIP, mine) in a pager driven by a bottom navigation bar. Every page
 * change goes through switchNav, which greys all three tabs, highlights the chosen one and moves
 * the pager without animation. The mine tab is guarded: with a blank token it sets jumpPage to 2
 * and opens LoginActivity, and the LOGIN_SUCCESS bus event later switches to that remembered page.
 * LOGOUT_SUCCESS and a "switchToHome" event both return to the home page.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.melmenia.lib_base.adapter.viewpager.FragmentSPAdapter
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.bus.FlowBus
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.databinding.ActHomeBinding
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.MineFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment

class HomeActivity : BaseActivity() {

    lateinit var binding: ActHomeBinding

    /**
     * The order of the additions in initUI fixes the pager indices: 0 home, 1 VIP, 2 mine,
     * matching switchNav's positions.
     */
    val mFragments = ArrayList<Fragment>()

    /** 登录成功后需要跳到的页面*/
    var jumpPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnInterceptBack(true)
        binding = ActHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        initData()
        setListener()
    }

    override fun initUI() {
        mFragments.add(HomeFragment())
        mFragments.add(VipFragment())
        mFragments.add(MineFragment())
        // With three pages, a limit of 3 keeps every page loaded, so switching tabs does not
        // rebuild them.
        binding.cvpContent.offscreenPageLimit = 3
        binding.cvpContent.adapter = FragmentSPAdapter(supportFragmentManager, mFragments)
        // Starts on home; switchNav sets the tab highlight and the pager index together.
        switchNav(0)
        FlowBus.with<String>(BConstants.BUS_KEY.LOGIN_SUCCESS).register(this) {
            // Shows the page remembered before login, then forgets it; jumpPage is 0 unless Mine
            // was tapped while logged out.
            switchNav(jumpPage)
            jumpPage = 0
        }
        FlowBus.with<String>(BConstants.BUS_KEY.LOGOUT_SUCCESS).register(this) {
            switchNav(0)
            LogUtils.e("退出登录")
        }
        FlowBus.with<Int>("switchToHome").register(this) {
            switchNav(0)
        }
    }

    override fun setListener() {
        binding.vNavHome.setOnClickListener {
            switchNav(0)
        }
        binding.vNavVip.setOnClickListener {
            switchNav(1)
        }
        binding.vNavMine.setOnClickListener {
            // A missing app instance, missing user info, or null or blank token all count as
            // logged out.
            if (BaseApplication.getInstance()?.getUserInfo()?.token.isNullOrBlank()) {
                // Remembered for the login-success handler; if login is abandoned it stays 2, so
                // the next successful login still lands on mine.
                jumpPage = 2
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                switchNav(2)
            }
        }
    }

    override fun initData() {}

    /**
     * 重置底部导航栏
     */
    private fun resetNav() {
        binding.ivNavHome.setImageResource(R.mipmap.ic_nav_home_unselect)
        binding.ivNavVip.setImageResource(R.mipmap.ic_nav_vip_unselect)
        binding.ivNavMine.setImageResource(R.mipmap.ic_nav_mine_unselect)
        binding.tvNavHome.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
        binding.tvNavVip.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
        binding.tvNavMine.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
    }

    /**
     * 底部导航切换
     *
     * @param position 0 首页 1 会员功能 2 我的
     */
    private fun switchNav(position: Int) {
        // Clearing all three tabs first means only the chosen one ends up highlighted.
        resetNav()
        // Any position other than 0 to 2 leaves every tab grey but is still passed to the pager.
        when (position) {
            0 -> {
                //首页
                binding.ivNavHome.setImageResource(R.mipmap.ic_nav_home_selected)
                binding.tvNavHome.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }

            1 -> {
                //会员功能
                binding.ivNavVip.setImageResource(R.mipmap.ic_nav_vip_selected)
                binding.tvNavVip.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }

            2 -> {
                //我的
                binding.ivNavMine.setImageResource(R.mipmap.ic_nav_mine_selected)
                binding.tvNavMine.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }
        }
        // Passing false skips the slide animation, so jumping from 0 to 2 does not scroll past
        // VIP.
        binding.cvpContent.setCurrentItem(position, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
