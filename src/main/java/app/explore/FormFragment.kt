/*
 * Collects a name, email, country and age from four text inputs and three spinner choices, checks
 * that each is non-empty, and posts them to a server as form fields. The spinner listeners write
 * the current selections into job, strConMonth and strConDay, and onSubmitClicked reads those
 * fields when it validates and builds the request. Submission runs in lifecycleScope: it shows
 * loading, awaits post, hides loading, and opens the dialog only on a 200 status. onViewCreated
 * must run first, because it wires the click handlers and spinner listeners that fill this state.
 */
package app.explore

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FormBinding
import app.ui.pulseScale
import app.base.BaseFragment
import com.gyf.immersionbar.ktx.immersionBar
import dialog.LoadingDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import net.jalvovia.client.post

/**
 * 表单Fragment
 * 收集姓名、邮箱、国家、年龄以及下拉选择的每日薪资、工作时长和职业，
 * 校验必填项后将数据提交到服务器，提交成功后显示对话框
 */
class FormFragment : BaseFragment() {
    
    // ========== 数据绑定和状态管理 ==========
    
    /** 表单视图绑定对象 */
    private val binding: FormBinding by lazy {
        // Inflated once per fragment instance, so createRootView hands back the same root view
        // every time it is called.
        FormBinding.inflate(layoutInflater)
    }
    
    /** 提交成功后显示的对话框 */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    // ========== 表单数据存储 ==========
    
    /** 选择的职业 */
    private var job: String? = null
    /** 选择的工作时长 */
    private var strConMonth: String? = null
    /** 选择的每日薪资 */
    private var strConDay: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理对话框
        if (loadingDialog.isShowing) {
            // Reading isShowing forces the lazy dialog to be built here even when no submission
            // ever showed it.
            loadingDialog.dismiss()
        }
    }

    override fun createRootView(): View {
        return binding.root
    }

    override fun onViewCreated(view: View) {
        // ========== 沉浸式状态栏配置 ==========
        
        immersionBar {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.mycolor)
        }

        // ========== 事件监听配置 ==========
        
        configureEventListeners()
        
        // ========== 下拉选择器配置 ==========
        
        configureSpinners()
    }
    
    /**
     * 配置事件监听器
     * 设置按钮点击事件和动画效果
     */
    private fun configureEventListeners() {
        // 返回按钮
        binding.icon.setOnClickListener {
            onBackClicked(it)
        }
        
        // 提交按钮
        binding.label.setOnClickListener {
            onSubmitClicked(it)
        }
        
        // 应用脉冲动画效果
        binding.label.pulseScale()
    }
    
    /**
     * 为下拉选择器设置选中监听，记录所选的值
     */
    private fun configureSpinners() {
        // 设置第三个下拉选择器（每日薪资），该监听器随后会被下面的监听器替换
        binding.thirdSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                strConDay = parent?.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // 设置第三个下拉选择器（职业选择）
        binding.thirdSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // If parent is null, the safe call gives null and toString turns it into the text
                // "null", which then passes the empty check at submit time.
                job = parent?.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        
        // 设置第二个下拉选择器（每日薪资选择）
        binding.secondSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This listener is the one that fills strConDay, because the listener left on
                // thirdSpinner writes job.
                strConDay = parent?.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        
        // 设置第一个下拉选择器（工作时长选择）
        binding.firstSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                strConMonth = parent?.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    private fun onBackClicked(view: View) {
        // Leaves back navigation to the hosting activity instead of popping the fragment here.
        requireActivity().onBackPressed()
    }

    /**
     * 提交表单
     * 执行表单验证，收集数据并发送到服务器
     * 
     * @param view 提交按钮视图
     */
    private fun onSubmitClicked(view: View) {
        // 获取表单输入数据
        val strName = binding.fourthInput.text.toString()
        val strEmail = binding.thirdInput.text.toString()
        val strCountry = binding.secondInput.text.toString()
        val strAge = binding.firstInput.text.toString()
        
        // 表单验证
        val errorMessage = when {
            // Fields are checked in this order, and only the first empty one is reported; for
            // example, with the name filled but the email and age blank, only the email message is
            // shown.
            TextUtils.isEmpty(strName) -> getString(R.string.due_to_explore_name)
            TextUtils.isEmpty(strEmail) -> getString(R.string.due_to_explore_email)
            TextUtils.isEmpty(strCountry) -> getString(R.string.due_to_explore_country)
            TextUtils.isEmpty(strAge) -> getString(R.string.due_to_explore_age)
            TextUtils.isEmpty(strConDay) -> getString(R.string.due_to_explore_monthly_income)
            TextUtils.isEmpty(strConMonth) -> getString(R.string.due_to_explore_daily_budget)
            TextUtils.isEmpty(job) -> getString(R.string.due_to_explore_profession)
            else -> null // 验证通过
        }
        
        // 如果验证失败，显示错误信息
        if (errorMessage != null) {
            // When validation fails, nothing is sent and the loading state is never entered.
            showError(errorMessage)
            return
        }
        
        // 显示加载状态
        showLoading()
        // 使用协程进行异步网络请求
        lifecycleScope.launch {
            try {
                // The !! assertions below rely on the when block above, which rejected null or
                // empty spinner values before this coroutine was launched.
                val result = post(
                    url = "https://api.example/api/globetrotter/accommodation",
                    fields = listOf(
                        "name" to strName,              // 用户姓名
                        "email" to strEmail,            // 邮箱地址
                        "country" to strCountry,        // 国家
                        "age" to strAge,                // 年龄
                        "daily_salary" to strConDay!!,  // 每日薪资（非空断言）
                        "working_hours" to strConMonth!!, // 工作时长（非空断言）
                        "job" to job!!               // 职业（非空断言）
                    )
                )
                
                // 处理请求结果
                hideLoading()
                // Any other status only clears the loading state, with no dialog and no error
                // message.
                if (result.statusCode == 200) {
                    if (!loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                }
            } catch (throwable: Throwable) {
                // 错误处理
                if (throwable !is CancellationException) {
                    // Cancellation, such as lifecycleScope being cancelled with the fragment,
                    // skips this branch, so neither the error nor hideLoading touches the UI;
                    // other failures show the exception's message.
                    showError(throwable.message)
                    hideLoading()
                }
            }
        }
    }

    companion object {

        /**
         * 创建新的Fragment实例
         */
        fun newInstance(): FormFragment {
            // Attaches an empty Bundle, so arguments is non-null even though it carries no values.
            return FormFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
