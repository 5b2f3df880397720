/*
 * Shows exam questions one per page in a horizontal, snapping RecyclerView, choosing which
 * questions to show from the integer type in the launching intent, with a counter, favorite
 * toggle, previous/next buttons and a grid answer sheet. initViews reads the extras, computes
 * totalCount, sets up the list, loads the first page and observes positionData. Every navigation
 * path (swipe, buttons, answer sheet, jump to "pos") posts an index to positionData. The observer
 * then scrolls, updates the counter and icon, and loads the next page near the end of what is
 * loaded. Types 7, 8, 9 and 16 query on a background thread and hand results back through
 * runOnUiThread; the other types query on the UI thread.
 */
package exam.practice.app.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import jzfd.iowcs.zmupdulq.ad.AdActivity
import jzfd.iowcs.zmupdulq.adapter.AnswerSheetAdapter
import jzfd.iowcs.zmupdulq.adapter.ExamAdapter
import jzfd.iowcs.zmupdulq.data.ExamDatabase
import jzfd.iowcs.zmupdulq.entity.ExamModel
import kotlinx.android.synthetic.main.activity_exam.*
import kotlinx.android.synthetic.main.dialog_answer_sheet.*
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

@SuppressLint("SetTextI18n")
class ExamActivity : AdActivity() {

    /**
     * Both launchers store the type under "Type", and the second also stores "pos", which
     * initViews reads into initialPosition; a null context starts nothing.
     */
    companion object Launcher {

        fun startExam(context: Context?, type: Int) {
            context?.startActivity<ExamActivity>("Type" to type)
        }

        fun startExamAtPosition(context: Context?, type: Int, pos: Int) {
            context?.startActivity<ExamActivity>("Type" to type, "pos" to pos)
        }
    }

    // --- Properties ---
    private var currentPosition = 0

    /**
     * Holds the "title" extra; type 9 also uses it as the search text for both the count and the
     * search query.
     */
    private var titleText = ""
    lateinit private var layoutManager: LinearLayoutManager
    lateinit private var examAdapter: ExamAdapter

    /**
     * The index of the shown question; postValue delivers on the main thread later, so reading
     * value right after a post can still return the previous index.
     */
    private val positionData = MutableLiveData<Int>()

    /**
     * Only the most recently fetched page; the adapter holds every page appended so far.
     */
    private var examList: MutableList<ExamModel>? = null
    /**
     * Replaced when the answer-sheet dialog is built; onAnswered pushes the adapter's data into
     * whichever instance is current.
     */
    var answerSheetAdapter = AnswerSheetAdapter(ArrayList())
        private set

    private var answerSheetDialog: Dialog? = null

    /**
     * -1 means no jump was requested; otherwise the index to open on, kept until that index is
     * loaded.
     */
    private var initialPosition = -1


    /**
     * Overwritten in initViews by the "Type" extra, whose default is -1.
     */
    private var examType = 4
    private lateinit var title: String

    /**
     * Zero-based page of 20, derived in the observer as itemCount / 20.
     */
    private var page = 0
    private var level = 1
    /**
     * Number after the slash in the counter; it decides between the empty view and wiring the
     * controls, and it caps loading more pages.
     */
    private var totalCount = 0

    private var subjectName:String?=null

    /**
     * Reports only when scrolling settles, posting the last visible item so swipes go through the
     * same observer as buttons; an empty list yields NO_POSITION and nothing is posted.
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return
                positionData.postValue(lastVisibleItemPosition)
            }
        }
    }

    /**
     * LoadPageTask also passes this string to getExamsByType, so for types 10 to 16 it doubles as
     * the category key; 13 and 16 share one key, and 9 or unknown types get an empty string.
     */
    private fun getTypeTitle(): String {
        return when (examType) {
            1, 2 -> "章节练习"
            3 -> "随机练习"
            4 -> "开始训练"
            5 -> "模拟考试"
            6 -> "每日一练"
            7 -> "错题合集"
            8 -> "收藏"
            10 -> "公共基础知识"
            11 -> "安全主任"
            12 -> "法律常识"
            13, 16 -> "综合知识"
            14 -> "职业道德"
            15 -> "行测"
            else -> ""
        }
    }

    /**
     * Types 2, 3, 5 and 6 use fixed counts (50, 20, 100, 20); the others query the database on the
     * calling thread. It must run before setupListeners, which branches on totalCount.
     */
    private fun loadTotalCount() {
        totalCount = when (examType) {
            1 -> ExamDatabase.countBySubjectLevelType(1,1,subjectName)
            2 -> 50
            3, 6 -> 20
            4 -> ExamDatabase.countByLevel(level)
            5 -> 100
            7 -> ExamDatabase.countWrongQuestions()
            8 -> ExamDatabase.countFavorites()
            9 -> ExamDatabase.countSearchExams(titleText)
            10 -> ExamDatabase.countByType("公共基础知识")
            11 -> ExamDatabase.countByType("安全主任")
            12 -> ExamDatabase.countByType("法律常识")
            13, 16 -> ExamDatabase.countByType("综合知识")
            14 -> ExamDatabase.countByType("职业道德" )
            15 -> ExamDatabase.countByType( "行测")
            else -> 0
        }
        // With 35 questions this shows "1/35"; "0/0" also acts as a marker that the qtv_num click
        // checks.
        qtv_num.text = if (totalCount > 0) "1/$totalCount" else "0/0"
    }



    /**
     * Types 7 and 8 call this only after their background load has filled the adapter; all other
     * types call it straight from initViews, and type 16 again after its first page is loaded.
     */
    private fun setupListeners() {
        // When totalCount is 0 no listeners are wired and only the empty view is set.
        if (totalCount > 0) {
            // Posting 0 makes the observer show the first question; if the adapter is still empty
            // the observer ignores it.
            positionData.postValue(0)


            qtv_collection.setOnClickListener {
                // Falls back to 0 when nothing has been posted yet.
                val position = positionData.value ?: 0
                val exam = examAdapter.getItem(position)
                ExamDatabase.toggleFavorite(exam)
                // The icon is set from exam.favorite as read after the toggle.
                updateFavoriteIcon(exam.favorite == 1)
                if (examType == 8) {
                    // 收藏页：做删除处理（位置、数量、答题卡）
                    examAdapter.removeAt(position)
                    // Dropping the dialog makes the next showAnswerSheet rebuild it from the
                    // shortened list and count.
                    answerSheetDialog = null
                    totalCount--
                    qtv_collection.isEnabled = totalCount > 0
                    if (!qtv_collection.isEnabled) {
                        qtv_num.isEnabled = false
                        qtv_num.text = "0/0"
                    }
                    positionData.postValue(if (position >= examAdapter.itemCount) position - 1 else position)
                } else {
                    // Writes the updated item back so its page redraws with the new favorite
                    // state.
                    examAdapter.setData(position,exam)
                }
            }

            qtv_num.setOnClickListener {
                // Keeps the answer sheet from opening when there are no questions.
                if (qtv_num.text.toString() != "0/0") {
                    showAnswerSheet()
                }
            }

            // When launched with a "pos" extra, showAnswerSheet jumps straight to that question
            // instead of opening the dialog, until the question is loaded.
            if (initialPosition != -1) {

                showAnswerSheet()
            }
        } else {
            // Shown inside the list when the type has no questions.
            examAdapter.setEmptyView(yuesq.hkaj.comg.R.layout.empty_layout)
        }
    }

    /**
     * Appends a page of questions to the adapter rather than replacing it; types 2, 3, 5 and 6
     * fetch by level and do not use page. Each call also sets the next/previous click handlers
     * again, replacing the earlier ones.
     */
    private fun loadExamData() {
        when (examType) {
            1 -> {
                examList = ExamDatabase.getExamsBySubject(1,1, page,subjectName)
                // Types 7, 8, 9 and 16 do not call setPracticeMode here.
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            2 -> {
                examList = ExamDatabase.getPracticeExams(level)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            3 -> {
                examList = ExamDatabase.getRandomExams(level)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            4 -> {
                examList = ExamDatabase.getExamsByLevel(level, page)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            5 -> {
                examList = ExamDatabase.getMockExams(level)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            6 -> {
                examList = ExamDatabase.getDailyExams(level)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            7 -> {
                showLoading("")
                // The query runs off the UI thread; the adapter and setupListeners are touched
                // only inside runOnUiThread, once the list is in the adapter.
                thread {
                    examList = ExamDatabase.getWrongQuestions()
                    runOnUiThread {
                        hideLoading()
                        examList?.let { examAdapter.addData(it) }
                        setupListeners()
                    }
                }
            }
            8 -> {
                showLoading("")
                thread {
                    examList = ExamDatabase.getFavorites()
                    runOnUiThread {
                        hideLoading()
                        examList?.let { examAdapter.addData(it) }
                        setupListeners()
                    }
                }
            }
            9 -> {
                showLoading("")
                thread {
                    // Results are appended as they are; setupListeners for this type was already
                    // called from initViews.
                    val result = ExamDatabase.searchExams(titleText)
                    runOnUiThread {
                        hideLoading()
                        examAdapter.addData(result)
                    }
                }
            }
            10 -> {
                examList = ExamDatabase.getExamsByType("公共基础知识",page)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            11 -> {
                examList = ExamDatabase.getExamsByType("安全主任",page)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            12 -> {
                examList = ExamDatabase.getExamsByType("法律常识",page)
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            13 -> {
                examList = ExamDatabase.getExamsByType("综合知识",page )
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            14 -> {
                examList = ExamDatabase.getExamsByType("职业道德",page )
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            15 -> {
                examList = ExamDatabase.getExamsByType("行测",page )
                examAdapter.setPracticeMode(true)
                examList?.let { examAdapter.addData(it) }
            }
            16 -> {
                showLoading("")
                thread {
                    examList = ExamDatabase.getExamsByType("综合知识",page)
                    runOnUiThread {
                        hideLoading()
                        examList?.let { examAdapter.addData(it) }
                        // Later pages only append; wiring again would jump back to the start.
                        if (page == 0) setupListeners()
                    }
                }
            }
        }

        tv_next.setOnClickListener {
            // The adapter holds every loaded page; the lists for types 7, 8 and 16 are loaded
            // asynchronously.
            if (currentPosition < examAdapter.data.size - 1) {
                // The observer may also start loading the next page once this reaches one of the
                // last two loaded items.
                currentPosition++
                positionData.postValue(currentPosition)
            } else {
                showHint(tv_top, "已经是最后一题")
            }
        }

        tv_pre.setOnClickListener {
            if (currentPosition > 0) {
                currentPosition--
                positionData.postValue(currentPosition)
            }else{
                showHint(tv_top, "已经是第一题")
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set from the drawable's
     * minimum size first.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        val drawable = ContextCompat.getDrawable(this, if (isFavorite) yuesq.hkaj.comg.R.mipmap.ic_collection_sel else yuesq.hkaj.comg.R.mipmap.ic_collection_nor)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        qtv_collection.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * The dialog is built once and kept for reuse; setting answerSheetDialog to null forces a
     * rebuild from the loaded questions.
     */
    private fun showAnswerSheet() {
        // While initialPosition lies beyond the loaded items it stays set, so a later call retries
        // the jump instead of opening the dialog; example: pos 45 with 20 loaded is kept, and the
        // observer skips index 45.
        if (initialPosition != -1) {
            currentPosition = initialPosition
            recycler_exam.scrollToPosition(currentPosition)
            positionData.postValue(currentPosition)
            if (initialPosition < examAdapter.itemCount) initialPosition = -1
        } else if (answerSheetDialog == null) {
            // Built from examAdapter.data and totalCount at that moment, so pages loaded later
            // appear only after the dialog is rebuilt or setQuestions is called.
            answerSheetDialog = Dialog(mContext, yuesq.hkaj.comg.R.style.bottom_dialog_full).apply {
                setContentView(yuesq.hkaj.comg.R.layout.dialog_answer_sheet)
                answerSheetAdapter = AnswerSheetAdapter(examAdapter.data)
                answerSheetAdapter.setOnItemClickListener(AnswerSheetClickListener())
                recycler_answer_sheet.apply {
                    // Six question cells per row.
                    layoutManager = GridLayoutManager(this@ExamActivity, 6)
                    adapter = answerSheetAdapter
                }
                // The count may exceed what is loaded; a tap past the loaded items takes the
                // loading path in AnswerSheetClickListener.
                answerSheetAdapter.setQuestionCount(totalCount)
                window?.apply {
                    setGravity(Gravity.BOTTOM)
                    setWindowAnimations(yuesq.hkaj.comg.R.style.bottom_dialog_animation)
                    setLayout(
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
        // After a jump with no dialog built yet there is nothing to show and the call ends
        // quietly.
        if (answerSheetDialog?.isShowing == false) {
            answerSheetDialog?.show()
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onStop() {
        super.onStop()
    }

    override fun getLayoutId(): Int = yuesq.hkaj.comg.R.layout.activity_exam

    /**
     * Order matters: the extras are read before loadTotalCount and getTypeTitle use them, the
     * adapter and layout manager exist before loadExamData and the scroll listener use them, and
     * setupListeners comes last because it needs both totalCount and the adapter.
     */
    override fun initViews() {

        tv_back.setOnClickListener {
            finish()
        }


        // 获取Intent传递的参数
        initialPosition = intent.getIntExtra("pos",-1)
        // With no "Type" extra this is -1: the title is empty, the count is 0 and nothing loads,
        // so the empty view appears.
        examType = intent.getIntExtra("Type",-1)
        Log.d("89757", "init: "+initialPosition)
        Log.d("89757", "init: "+examType)
        subjectName = intent.getStringExtra("sub")

        // 根据是否有标题来设置标题
        titleText = intent.getStringExtra("title").toString()

        // getStringExtra gives null for a missing extra and toString turns that into "null", hence
        // the second check.
        if(titleText.isNotEmpty()&&titleText!="null"){
            title = titleText
        }else{
            title = getTypeTitle()
        }
        tv_top.text = title

        // Only the displayed text changes; title keeps the earlier value.
        if (!subjectName.isNullOrEmpty()){
            tv_top.text = subjectName
        }

        level = intent.getIntExtra("level",1)

        // 加载数据
        loadTotalCount()

        // 初始化RecyclerView
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        examAdapter = ExamAdapter()
        examAdapter.setOnAnswerListener(object : ExamAdapter.OnAnswerListener {
            // Each answer marks that item as practiced, refreshes the answer sheet and shows the
            // counts the adapter reports; for type 4 the result is also set to RESULT_OK for the
            // caller.
            override fun onAnswered(correctCount: Int, wrongCount: Int, position: Int) {
                if(examType == 4){
                    setResult(RESULT_OK)

                }
                examAdapter.data.let {
                    it[position]?.practiceTimes =1
                }
                answerSheetAdapter.setQuestions(examAdapter.data)
                tv_correct.text =correctCount.toString()
                tv_wrong.text =wrongCount.toString()
            }
        })
        
        recycler_exam.apply {
            layoutManager = this@ExamActivity.layoutManager
            (itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
            adapter = examAdapter
            addOnScrollListener(createScrollListener())
        }
        // Makes a swipe settle on a single question.
        PagerSnapHelper().attachToRecyclerView(recycler_exam)

        // 加载数据
        loadExamData()

        // 观察位置数据
        positionData.observe(this, { position ->
            val itemCount = examAdapter.itemCount
            // Ignores -1 from favorite removal and any index not loaded yet.
            if (position >= 0 && itemCount > position) {
                // Swipes post here too, so next and previous step from the question shown.
                currentPosition = position
                // The counter shows the loaded index against totalCount, not against the number
                // loaded.
                qtv_num.text = "${position + 1}/${totalCount}"
                recycler_exam.scrollToPosition(position)

                // 更新收藏图标
                updateFavoriteIcon(examAdapter.getItem(position).favorite == 1)

                // 加载更多数据
                if ((position == itemCount - 1 || position == itemCount - 2) && itemCount < totalCount) {
                    // Example: 20 loaded of 50, reaching index 18 → page 1 appends items 20 to 39;
                    // with 40 loaded, index 38 → page 2.
                    page = itemCount / 20
                    loadExamData()
                }
            }
        })
        // Types 7 and 8 wire their controls only after the background load finishes.
        if(examType != 7 && examType != 8)
        setupListeners()
    }


    
    /**
     * Closes the sheet, then either scrolls to a loaded question or loads enough pages on a
     * background thread to reach the chosen one.
     */
    private inner class AnswerSheetClickListener : OnItemClickListener {


        override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (answerSheetDialog?.isShowing == true) {
                answerSheetDialog?.cancel()
            }

            // Tapping the question already shown only closes the sheet.
            if ((positionData.value ?: 0) == position) {
                return
            }

            val currentItemCount = examAdapter.itemCount
            if (position < currentItemCount) {
                currentPosition = position
                recycler_exam.scrollToPosition(currentPosition)
                positionData.postValue(currentPosition)
            } else {
                // 需要加载更多数据
                showLoading("")
                thread(
                    block = LoadPageTask(position, currentItemCount)
                )
            }
        }


        /**
         * Captures the target index and the loaded count at tap time, so the offset matches what
         * the adapter held when the tap happened.
         */
        private inner class LoadPageTask(private val position: Int, private val itemCount: Int) :
            () -> Unit {
            override fun invoke() {
                loadPageItems()
            }

            private fun loadPageItems() {
                // Example: 20 loaded and index 44 tapped → limit 25, rounded to 40, fetching 40
                // rows from offset 20, which covers index 44.
                var limit = position + 1 - itemCount
                // A limit that is already a multiple of 20 is kept as it is; the rounding only
                // ever adds.
                if (limit % 20 != 0) {
                    limit += 20 - limit % 20
                }
                val items = ArrayList<ExamModel>()

                // Types 1, 2 and 4 fetch that many from the loaded count, the subject types 10-16
                // page by page up to the target's page; every other type leaves items empty, and
                // the jump then falls through to the failure hint.
                when (examType) {
                    1 -> items.addAll(
                        ExamDatabase.getExamsByLevelAndType(level,1, limit, itemCount)
                    )

                    2 -> items.addAll(
                        ExamDatabase.getExamsByLevelAndType(level,0, limit, itemCount)
                    )

                    4 -> items.addAll(
                        ExamDatabase.getExamsPage(level, limit, itemCount)
                    )

                    in 10..16 -> for (page in itemCount / 20..position / 20) {
                        items.addAll(ExamDatabase.getExamsByType(getTypeTitle(), page))
                    }
                }
                // Adapter and view changes have to happen on the main thread, so the result is
                // handed back there.
                runOnUiThread(UpdatePageRunnable(items))
            }

            inner class UpdatePageRunnable(private val items: ArrayList<ExamModel>) : Runnable {

                override fun run() {
                    hideLoading()
                    if (items.isNotEmpty()) {
                        examAdapter.addData(items)
                    }

                    // If the fetch came back short, the target is still not loaded and only the
                    // failure hint is shown.
                    if (position < examAdapter.itemCount) {
                        currentPosition = position
                        recycler_exam.scrollToPosition(currentPosition)
                        positionData.postValue(position)
                    } else {
                        showWarning(tv_top, "跳转失败")
                    }
                }
            }
        }
    }
}
