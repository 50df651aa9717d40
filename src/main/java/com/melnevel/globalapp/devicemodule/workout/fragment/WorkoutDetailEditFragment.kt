/*
 * Edits a custom workout by flattening its structure into one list of typed rows shown in a
 * RecyclerView, then rebuilding the structure from those rows on save. Row types are 0 for a plain
 * step, 1 for a repetition header, 2 for a step inside a repetition, 3 for a repetition's closing
 * row and 4 for a folded repetition that carries its own rows in an overlay list. Numbering ties a
 * header to its children and closing row. The add buttons, the delete, count and edit methods
 * called from outside, and the drag callback all change workoutEditStepBeanList in place; many of
 * them renumber with sortNumbering before redrawing. Drag state lives in the position and type
 * fields: onMoved fills them, the end of a drag reads them, and reset clears them.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.WorkoutEditStepListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutDetailViewModel
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis
import java.util.Collections

/**
 * The host must implement OnWorkoutDetailModuleListener, which onAttach checks, and must be a
 * WorkoutDetailActivity, which onCreate and onCreateView cast to.
 */
class WorkoutDetailEditFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach. The adapter receives it with !!, which holds
     * because onAttach runs before onCreateView.
     */
    private var listener: OnWorkoutDetailModuleListener? = null
    lateinit var workoutDetailViewModel: WorkoutDetailViewModel

    //根据是创建还是编辑来区分点击事件
    private var isCreate: Boolean = false

    /**
     * Read from the arguments. Save writes structure and totalTime into it before sending it. The
     * title dialog and the note field write title and description into it as the user edits.
     */
    private var workoutInfo: CustomWorkoutInfo? = null

    /**
     * The flat row list handed to the adapter. Each change here is followed by a notify call so
     * the list is redrawn.
     */
    private val workoutEditStepBeanList: MutableList<WorkoutEditStepBean> = mutableListOf()
    private var mAdapter: WorkoutEditStepListAdapter? = null
    /**
     * Index where the current drag began, captured on its first onMoved. -1 means no move has been
     * recorded.
     */
    var initialPosition = -1
    /**
     * Positions of the latest swap in the current drag. After the swap, the dragged row sits at
     * endPosition.
     */
    var startPosition = -1
    var endPosition = -1
    /**
     * Type and numbering of the two rows, read before the latest swap. "start" is the dragged row
     * and "end" is the row it passed over. Only the last swap of a drag is kept.
     */
    var startItemType = -1
    var endItemType = -1
    var startItemNumbering = -1
    var endItemNumbering = -1


    companion object {
        const val TAG = "WorkoutDetailEditFragment"
        private const val IS_CREATE = "IS_CREATE"
        private const val WORKOUT_INFO = "WORKOUT_INFO"

        /**
         * Stores the flag and the workout in the fragment arguments, where onCreate reads them
         * back.
         */
        fun newInstance(isCreate: Boolean, workoutInfo: CustomWorkoutInfo) =
            WorkoutDetailEditFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CREATE, isCreate)
                    putSerializable(WORKOUT_INFO, workoutInfo)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isCreate = it.getBoolean(IS_CREATE)
            // The cast assumes the argument is present, which newInstance always provides.
            workoutInfo = (it.getSerializable(WORKOUT_INFO) as CustomWorkoutInfo)
            LogUtils.e("workoutInfo = $workoutInfo")
        }
        // The view model comes from the host activity, so the host has to be a
        // WorkoutDetailActivity.
        workoutDetailViewModel = (activity as WorkoutDetailActivity).initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Running group number used while loading rows. It follows the same scheme as
        // sortNumbering: each step or repetition opens the next number.
        var childPosition = 0
        val rootView: View = inflater.inflate(R.layout.fragment_workout_edit, container, false)
        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            TrainingAnalysis.logEvent(28)
            listener?.onBackClicked()
        }
        rootView.findViewById<ImageView>(R.id.iv_save).setOnClickListener {
            TrainingAnalysis.logEvent(27)
            // Save is refused only above 60, while adding a step is refused at 60, because saving
            // adds no steps.
            if (calculateTotalSteps() > 60) {
                (requireActivity() as WorkoutDetailActivity).showPromptDialog(
                    null,
                    getString(R.string.supports_up_to_60_training_steps),
                    R.string.i_know, 0, false
                )
                return@setOnClickListener
            }

            // Rebuilds the structure by walking the rows in order. Plain rows go straight into the
            // list. A repetition is collected from its header and child rows and pushed when its
            // closing row arrives.
            val structureList = mutableListOf<TrainingPhase>()
            var repetitionsList = mutableListOf<RepetitionStep>()
            var repetition = TrainingPhase(
                type = "Repetition",
                steps = repetitionsList
            )
            // -1 means no repetition is open. Child and closing rows whose numbering differs from
            // the open header are skipped.
            var currentNumbering = -1
            workoutEditStepBeanList.forEach {
                when (it.itemType) {
                    0 -> {
                        structureList.add(it.trainingPhase!!)
                    }

                    1 -> {
                        currentNumbering = it.numbering
                        // repeatCount!! requires every header to carry a count. Loaded headers
                        // take it from length.value, and new ones start at 2.
                        repetition.length = Length("Repetition", it.repeatCount!!)
                    }

                    2 -> {
                        if (currentNumbering != -1 && currentNumbering == it.numbering) {
                            it.repetitionStep?.let { it1 ->
                                repetition.steps?.add(
                                    it1
                                )
                            }
                        }
                    }

                    // A folded row's child rows are no longer in the main list, so its repetition
                    // is built straight from the overlay. This needs a header row with a count
                    // inside that overlay.
                    4 -> {
                        it.overlayList?.let { overlay ->
                            val foldedRepetition = TrainingPhase(
                                type = "Repetition",
                                steps = overlay.filter { it1 -> it1.itemType == 2 }
                                    .mapNotNull { it1 -> it1.repetitionStep }.toMutableList()
                            )
                            foldedRepetition.length = Length(
                                "Repetition",
                                overlay.first { it1 -> it1.itemType == 1 }.repeatCount!!
                            )
                            structureList.add(foldedRepetition)
                        }
                    }

                    3 -> {
                        if (currentNumbering != -1 && it.numbering == currentNumbering) {
                            structureList.add(repetition)
                            // A fresh list is needed because the repetition just pushed still
                            // holds the old one.
                            repetitionsList = mutableListOf()

                            //重置
                            repetition = TrainingPhase(
                                type = "Repetition",
                                steps = repetitionsList
                            )
                            currentNumbering = -1
                        }
                    }
                }
            }

            for (item in structureList) {
                Log.e("WorkoutDetailEditFragment", "trainingPhase = $item")
            }

            workoutInfo?.structure = structureList
            //结构排列完成之后，需要计算总时间
            workoutInfo!!.totalTime = 0
            // Only lengths in Second count. Example: a 600 s step plus a repetition of a 1200 s
            // child and a rest with no length, repeated 2 times, gives 600 + 1200 × 2 = 3000.
            workoutInfo!!.structure.forEach { itStep ->
                if (itStep.type == "Step") {
                    itStep.length?.let {
                        if (it.unit == "Second") {
                            workoutInfo!!.totalTime += it.value
                        }
                    }
                } else if (itStep.type == "Repetition") {
                    var repetitionTime = 0
                    itStep.steps!!.forEach { itRepetition ->
                        itRepetition.length?.let {
                            if (it.unit == "Second") {
                                repetitionTime += it.value
                            }
                        }

                    }
                    // The summed seconds are multiplied only when the repetition's length unit is
                    // Repetition.
                    itStep.length?.let {
                        if (it.unit == "Repetition") {
                            repetitionTime *= it.value
                        }
                    }
                    workoutInfo!!.totalTime += repetitionTime

                }
            }

            workoutDetailViewModel.addOrEditCustomWorkout(workoutInfo!!)
                .observe(viewLifecycleOwner, Observer {
                    // null shows a system error and code 0 is success. Any other code shows
                    // nothing here.
                    if (it == null) {
                        ToastUtil.show(requireContext(), R.string.system_error)
                    } else if (it.code == 0) {
                        if (isCreate) {
                            TrainingAnalysis.logEvent(24)
                            // Creating opens the preview with the returned id. Editing posts the
                            // id to the view model and goes back.
                            listener?.onJumpToPreviewFragment(it.data?.workoutId!!)
                        } else {
                            workoutDetailViewModel.workOutId.postValue(it.data?.workoutId)
                            listener?.onBackClicked()
                        }
                    }

                })


        }
        // Opens a dialog prefilled with the shown title. Confirming it updates both the title view
        // and workoutInfo; nothing is sent until save.
        rootView.findViewById<LinearLayout>(R.id.llEditTitle).setOnClickListener {
            val loadingDialog = Dialog(requireContext(), R.style.loadingDialog)
            val mView = layoutInflater.inflate(R.layout.workout_title_setting_layout, null)
            loadingDialog.setContentView(mView);
            loadingDialog.setCancelable(true)
            loadingDialog.setCanceledOnTouchOutside(true)
            mView.findViewById<ClearableEditText>(R.id.et_title)
                .setText(rootView.findViewById<TextView>(R.id.tv_title).text)
            mView.findViewById<ClearableEditText>(R.id.et_title)
                .setOnTextChangedListener {
                    // OK is enabled only while the reported length is above zero, so an empty
                    // title cannot be confirmed.
                    mView.findViewById<Button>(R.id.btn_ok).isEnabled = it > 0
                }
            mView.findViewById<Button>(R.id.btn_ok).setOnClickListener { view ->
                val title = mView.findViewById<ClearableEditText>(R.id.et_title).text.toString()
                rootView.findViewById<TextView>(R.id.tv_title).text = title
                workoutInfo?.title = title
                loadingDialog.dismiss()
            }
            // Guards against showing the dialog again while it is already visible.
            if (!loadingDialog.isShowing)
                loadingDialog.show()
        }
        val rvData = rootView.findViewById<RecyclerView>(R.id.rl_data)
        rvData.layoutManager =
            LinearLayoutManager(rvData.context)
        // The adapter receives the shared row list, the listener and the host's length unit type.
        mAdapter = WorkoutEditStepListAdapter(
            rvData.context,
            workoutEditStepBeanList, listener!!,
            (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
        )
        rvData.adapter = mAdapter
        val helper = ItemTouchHelper(callback)
        // Attaches the drag callback defined below to the list.
        helper.attachToRecyclerView(rvData)

        workoutInfo?.let {
            rootView.findViewById<TextView>(R.id.tv_title).text = it.title
            rootView.findViewById<ClearableEditText>(R.id.et_note).setText(it.description)
            rootView.findViewById<TextView>(R.id.tv_current_note_length).text =
                it.description?.length?.toString() ?: "0"
            rootView.findViewById<ClearableEditText>(R.id.et_note)
                .setOnTextChangedListener { length ->
                    rootView.findViewById<TextView>(R.id.tv_current_note_length).text =
                        length.toString()
                    // Each text change copies the full note into workoutInfo.description.
                    it.description = rootView.findViewById<ClearableEditText>(R.id.et_note).text.toString()
                }

            // Example: a structure of a Step, a Repetition with 2 steps and another Step loads as
            // types 0,1,2,2,3,0 with numbering 1,2,2,2,2,3.
            if (it.structure.isNotEmpty()) {
                it.structure.forEachIndexed { index, itStep ->
                    if (itStep.type == "Step") {
                        childPosition++
                        workoutEditStepBeanList.add(
                            WorkoutEditStepBean(
                                0,
                                childPosition,
                                trainingPhase = itStep
                            )
                        )
                    } else if (itStep.type == "Repetition") {
                        // The header takes its repeat count from length?.value, which is null if
                        // the repetition has no length.
                        childPosition++
                        workoutEditStepBeanList.add(
                            WorkoutEditStepBean(
                                1,
                                childPosition,
                                itStep.length?.value
                            )
                        )
                        itStep.steps?.forEachIndexed { index, itRepetition ->
                            workoutEditStepBeanList.add(
                                WorkoutEditStepBean(
                                    2,
                                    childPosition,
                                    repetitionStep = itRepetition
                                )
                            )
                        }
                        workoutEditStepBeanList.add(
                            WorkoutEditStepBean(
                                3, childPosition
                            )
                        )
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        }

        rootView.findViewById<Button>(R.id.btn_add_step).setOnClickListener {
            // Adding a step adds exactly one, so a total already at 60 or more is refused.
            if (calculateTotalSteps() >= 60) {
                ToastUtil.show(requireContext(), getString(R.string.supports_up_to_60_training_steps))
                return@setOnClickListener
            }

            // Keeps a trailing CoolDown step last by inserting the new step just before it.
            // Otherwise the step goes at the end.
            val position =
                if (workoutEditStepBeanList.isEmpty() || workoutEditStepBeanList.last().trainingPhase?.intensityClass != "CoolDown") {
                    workoutEditStepBeanList.size
                } else {
                    workoutEditStepBeanList.size - 1
                }

            workoutEditStepBeanList.add(
                position,
                WorkoutEditStepBean(
                    0,
                    0,
                    trainingPhase = TrainingPhase(
                        "Active",
                        getString(R.string.active),
                        "",
                        Length("Second", 1200),
                        "Step"
                    )
                )
            )
            // New rows carry numbering 0 until sortNumbering assigns real numbers.
            sortNumbering()
            mAdapter?.let {
                it.notifyDataSetChanged()
                rootView.findViewById<RecyclerView>(R.id.rl_data)
                    .smoothScrollToPosition(it.itemCount - 1)
            }
            LogUtils.e("workoutEditStepBeanList = $workoutEditStepBeanList")
        }

        rootView.findViewById<Button>(R.id.btn_add_repetition).setOnClickListener {
            // A new repetition counts 2 children × 2 repeats = 4 steps. A total of 56 therefore
            // reaches exactly 60, and 57 is refused.
            if (calculateTotalSteps() > 56) {
                ToastUtil.show(requireContext(), getString(R.string.supports_up_to_60_training_steps))
                return@setOnClickListener
            }

            var lastCooldown: WorkoutEditStepBean? = null
            // A trailing CoolDown row is lifted off and re-added after the new group, so it stays
            // last.
            if (workoutEditStepBeanList.isNotEmpty() && workoutEditStepBeanList.last().trainingPhase?.intensityClass == "CoolDown") {
                lastCooldown = workoutEditStepBeanList.removeAt(workoutEditStepBeanList.lastIndex)
            }
            //点击添加重复，默认展示两个子step
            workoutEditStepBeanList.add(
                WorkoutEditStepBean(
                    1,
                    0,
                    2//默认重复次数为2
                )
            )
            workoutEditStepBeanList.add(
                WorkoutEditStepBean(
                    2,
                    0,
                    repetitionStep = RepetitionStep(
                        "Active",
                        getString(R.string.active),
                        "",
                        Length("Second", 1200),
                        "Step"
                    )
                )
            )
            // The rest child has no length, and its last argument is true. getNewRepetitionStep
            // passes openDuration in that same argument position.
            workoutEditStepBeanList.add(
                WorkoutEditStepBean(
                    2,
                    0,
                    repetitionStep = RepetitionStep(
                        "Rest",
                        getString(R.string.reset),
                        "",
                        null,
                        "Step",
                        null,
                        null,
                        true
                    )
                )
            )
            workoutEditStepBeanList.add(
                WorkoutEditStepBean(
                    3,
                    0
                )
            )

            if (lastCooldown != null) {
                workoutEditStepBeanList.add(lastCooldown)
            }

            // The new header gets the next number, and its two children and closing row share it.
            sortNumbering()
            mAdapter?.let {
                it.notifyDataSetChanged()
                rootView.findViewById<RecyclerView>(R.id.rl_data)
                    .smoothScrollToPosition(it.itemCount - 1)
            }

        }
        return rootView
    }

    /**
     * Counts steps as they expand on the device. A plain row counts 1. Each child counts its
     * header's repeatCount, or 1 when the count is null. A folded row counts its children times
     * its header's count, or times 2 when there is none. Example: one plain step plus a group of 2
     * children repeated 3 times gives 1 + 3 + 3 = 7. The header lookup takes the first row of type
     * 1 with the child's numbering.
     */
    private fun calculateTotalSteps(): Int {
        var totalSteps = 0
        workoutEditStepBeanList.forEach {
            when (it.itemType) {
                0 -> totalSteps++
                2 -> {
                    totalSteps += workoutEditStepBeanList.filter { it1 ->
                        it1.numbering == it.numbering
                    }.filter { it2 -> it2.itemType == 1 }[0].repeatCount ?: 1
                }
                4 -> {
                    totalSteps += (it.overlayList?.count { it1 ->
                        it1.itemType == 2
                    } ?: 0) * (it.overlayList?.filter { it2 -> it2.itemType == 1 }
                        ?.get(0)?.repeatCount ?: 2)
                }
            }
        }
        return totalSteps
    }

    /**
     * After the swap in onMoved, the dragged plain step sits at endPosition. Its TrainingPhase is
     * copied field by field into a RepetitionStep. The result is null when that row has no
     * trainingPhase, and intensityClass!! requires a class to be set.
     */
    private fun getNewRepetitionStep(): RepetitionStep? {
        val itBean = workoutEditStepBeanList[endPosition]
        itBean.trainingPhase?.let {
            return RepetitionStep(
                it.intensityClass!!, it.name ?: "", it.note,
                it.length, "Step", it.intensityTarget, it.cadenceTarget,
                it.openDuration
            )
        }
        return null
    }

    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // Rows move up and down only. The swipe flags equal ACTION_STATE_IDLE, which is 0, so
        // swiping is off.
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val swipeFlags = ACTION_STATE_IDLE
            val dragFlags = UP or DOWN
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        // Accepting every target makes each hover over a row trigger onMoved, which does the swap.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        // Runs once for every row the dragged item passes over, so the fields below are
        // overwritten along the way. initialPosition keeps only the first fromPos.
        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder, fromPos: Int,
            target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            if (initialPosition == -1) {
                initialPosition = fromPos
            }
            startPosition = fromPos
            endPosition = toPos
            // These are read before the swap, so start is the dragged row and end is the row being
            // passed.
            startItemType = workoutEditStepBeanList[startPosition].itemType
            endItemType = workoutEditStepBeanList[endPosition].itemType
            startItemNumbering = workoutEditStepBeanList[startPosition].numbering
            endItemNumbering = workoutEditStepBeanList[endPosition].numbering
            mAdapter?.notifyItemMoved(fromPos, toPos)
            // Swaps the list to match the adapter move just announced, keeping data and views in
            // step.
            Collections.swap(workoutEditStepBeanList, fromPos, toPos);

        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        // When a drag starts, a header is folded into one row. When the drag ends, the recorded
        // swaps are checked and row types are corrected by group.
        override fun onSelectedChanged(
            viewHolder: RecyclerView.ViewHolder?, actionState: Int
        ) {
            super.onSelectedChanged(viewHolder, actionState)
            //当拖拽开始的时候，如果发现是重复型的，则把他的子项收缩起来
            if (actionState != ACTION_STATE_IDLE) {
                if (actionState == ACTION_STATE_DRAG) {
                    if (viewHolder != null) {
                        val itemPosition = viewHolder.adapterPosition
                        val numbering = workoutEditStepBeanList[itemPosition].numbering
                        // Only headers fold. Dragging any other row moves it alone.
                        if (workoutEditStepBeanList[itemPosition].itemType == 1) {
                            //        0-训练，1-重复头，2-重复包含条目，3-重复最后一个条目,4重复ViewHolder
                            val tempStepList = mutableListOf<WorkoutEditStepBean>()
                            tempStepList.addAll(workoutEditStepBeanList.filter { it1 -> it1.numbering == numbering }
                                .toMutableList())

                            val newStepList = mutableListOf<WorkoutEditStepBean>()

                            // The folded row keeps the whole group in its overlay list and takes
                            // the first child's name, which is at index 1 because the header comes
                            // first.
                            newStepList.add(WorkoutEditStepBean(4,
                                numbering, null, null, null, tempStepList,
                                tempStepList[1].repetitionStep?.name))

                            // Removing by numbering takes the header, every child and the closing
                            // row.
                            workoutEditStepBeanList.removeAll { it.numbering == numbering }

                            // The folded row takes the header's old position. Because the data set
                            // changed under the drag, the toast asks for a new long press and
                            // reset drops the tracking.
                            workoutEditStepBeanList.add(itemPosition, newStepList[0])
                            mAdapter?.notifyDataSetChanged()
                            Toast.makeText(context, getString(R.string.pls_long_press_again_to_drag), Toast.LENGTH_SHORT).show()
                            //重置各参数
                            reset()
                        }
                    }
                }

            } else {
                // Runs only when at least one swap happened and the row ended somewhere other than
                // the last fromPos.
                if (startPosition != -1 && endPosition != -1 && endPosition != startPosition) {
                    Log.e(
                        "onSelectedChanged",
                        "initialPosition = $initialPosition ,fromPos = $startPosition , toPos = $endPosition , startItemType = $startItemType , endItemType = $endItemType"
                    )
                    //0-训练，1-重复头，2-重复包含条目，3-重复最后一个条目   start 选中 end 经过
                    when (startItemType) {
                        // A plain step was dragged. Whether it now belongs to a group depends on
                        // which group row it passed and in which direction.
                        0 -> {
                            when (endItemType) {
                                0 -> {
                                    sortNumbering()
                                }

                                // Moving down past a header leaves the step directly under it, so
                                // the step becomes that group's child. Moving up past a header
                                // leaves it outside the group, so only renumbering is needed.
                                1 -> {
                                    if (endPosition > startPosition) {
                                        val newRepetitionStep = getNewRepetitionStep()
                                        val endNumbering =
                                            workoutEditStepBeanList[endPosition - 1].numbering


                                        // The number comes from the row above, but sortNumbering
                                        // below recomputes every number from row types anyway.
                                        workoutEditStepBeanList[endPosition] =
                                            WorkoutEditStepBean(2, endNumbering,
                                                repetitionStep = newRepetitionStep)

                                    }

                                    sortNumbering()
                                }

                                // Passing a child in either direction lands the step between rows
                                // of the same group, so it becomes a child.
                                2 -> {
                                    val newRepetitionStep = getNewRepetitionStep()
                                    val endNumbering =
                                        workoutEditStepBeanList[endPosition - 1].numbering

                                    workoutEditStepBeanList[endPosition] =
                                        WorkoutEditStepBean(2, endNumbering,
                                            repetitionStep = newRepetitionStep)
                                    sortNumbering()
                                }

                                // Moving up past a closing row puts the step just inside that
                                // group. Moving down past it leaves the step outside.
                                3 -> {
                                    if (endPosition < startPosition) {
                                        val newRepetitionStep = getNewRepetitionStep()
                                        val endNumbering =
                                            workoutEditStepBeanList[endPosition - 1].numbering

                                        workoutEditStepBeanList[endPosition] =
                                            WorkoutEditStepBean(2, endNumbering,
                                                repetitionStep = newRepetitionStep)

                                    }
                                    sortNumbering()
                                }
                            }
                        }

                        // A child was dragged. It either leaves its group and becomes a plain
                        // step, or it joins the group it now sits in.
                        2 -> {
                            when (endItemType) {
                                0 -> {
                                    //防止更换位置
                                    refreshTrainingStep()
                                }

                                // Moving down past another group's header puts the child right
                                // after that header, so it takes the header's number. Moving up
                                // past its own header takes it out of the group.
                                1 -> {
                                    if (endPosition > startPosition) {
                                        //防止更换序列
                                        workoutEditStepBeanList[endPosition].numbering =
                                            workoutEditStepBeanList[endPosition - 1].numbering
                                    } else {
                                        //防止更换位置
                                        refreshTrainingStep()
                                    }

                                }

                                2 -> {
                                    Log.e(
                                        "onSelectedChanged",
                                        "startItemNumbering = $startItemNumbering , endItemNumbering = $endItemNumbering"
                                    )
                                    // Children of two different groups swapped places, so the
                                    // dragged child adopts the number of the row above it. No full
                                    // renumber runs here.
                                    if (endItemNumbering != startItemNumbering) {
                                        //防止更换序列
                                        workoutEditStepBeanList[endPosition].numbering =
                                            workoutEditStepBeanList[endPosition - 1].numbering
                                    }
                                }

                                3 -> {
                                    // Moving down past a closing row leaves the group. Moving up
                                    // past another group's closing row enters that group at its
                                    // end.
                                    if (endPosition > startPosition) {
                                        //防止更换位置
                                        refreshTrainingStep()
                                    } else {
                                        //防止更换序列
                                        workoutEditStepBeanList[endPosition].numbering =
                                            workoutEditStepBeanList[endPosition - 1].numbering
                                    }

                                }
                            }
                        }

                        // A folded repetition was dragged. It is either expanded back into its
                        // rows where it was dropped, or returned to where the drag began.
                        4 -> {
                            if (endPosition > startPosition) {
                                // Moving down past a header or a child would drop the whole group
                                // inside another repetition. So the row goes back to
                                // initialPosition and the method returns early, after its own
                                // redraw and reset.
                                if (endItemType == 1 || endItemType == 2) {
                                    val newRepetitionStep = workoutEditStepBeanList.removeAt(endPosition)
                                    workoutEditStepBeanList.add(initialPosition, newRepetitionStep)
                                    Toast.makeText(context, getString(R.string.this_operation_is_not_supported), Toast.LENGTH_SHORT).show()
                                    mAdapter?.notifyDataSetChanged()
                                    reset()
                                    return
                                }
                                // Otherwise the folded row is replaced, at the drop position, by
                                // its original header, children and closing row, which are then
                                // renumbered.
                                val newRepetitionStep = workoutEditStepBeanList.removeAt(endPosition)
                                val overlayList = newRepetitionStep.overlayList

                                workoutEditStepBeanList.addAll(endPosition,overlayList?.toList() ?: emptyList())
                                sortNumbering()
                            } else if (endPosition < startPosition) {
                                // Moving up, the rows that would place the group inside another
                                // repetition are a child or a closing row.
                                if (endItemType == 2 || endItemType == 3) {
                                    val newRepetitionStep = workoutEditStepBeanList.removeAt(endPosition)
                                    workoutEditStepBeanList.add(initialPosition, newRepetitionStep)
                                    Toast.makeText(context, getString(R.string.this_operation_is_not_supported), Toast.LENGTH_SHORT).show()
                                    mAdapter?.notifyDataSetChanged()
                                    reset()
                                    return
                                }
                                val newRepetitionStep = workoutEditStepBeanList.removeAt(endPosition)
                                val overlayList = newRepetitionStep.overlayList

                                workoutEditStepBeanList.addAll(endPosition,overlayList?.toList() ?: emptyList())
                                sortNumbering()
                            }
                        }
                    }
                    // A start type with no branch above, such as a dragged closing row, gets only
                    // this redraw and reset.
                    mAdapter?.notifyDataSetChanged()
                    reset()
                }
            }
        }

    }

    /**
     * Turns the dragged child, now at endPosition, into a plain step by copying its fields into a
     * TrainingPhase. It gets numbering 0, then renumbers. A row with no repetitionStep ends up
     * with a null trainingPhase.
     */
    private fun refreshTrainingStep() {
        val itBean = workoutEditStepBeanList[endPosition]
        val trainingPhase = itBean.repetitionStep?.let {
            TrainingPhase(
                it.intensityClass, it.name, it.note,
                it.length, "Step", it.intensityTarget,
                it.cadenceTarget,
                openDuration = it.openDuration
            )
        }
        workoutEditStepBeanList[endPosition] =
            WorkoutEditStepBean(0, 0, trainingPhase = trainingPhase)
        sortNumbering()
    }

    /**
     * -1 marks "nothing recorded". initialPosition has to return to -1 so the next drag records
     * its own first position.
     */
    fun reset() {
        initialPosition = -1
        startPosition = -1
        endPosition = -1
        startItemType = -1
        endItemType = -1
        startItemNumbering = -1
        endItemNumbering = -1
    }

    /**
     * Removes a single row and renumbers, so every later group shifts down by one.
     */
    fun deleteOneStep(position: Int) {
        workoutEditStepBeanList.removeAt(position)
        sortNumbering()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Removes every row that shares the numbering of the row at position. For a header, child,
     * closing or folded row, that is the whole repetition.
     */
    fun deleteRepetitionStep(position: Int) {
        val numbering = workoutEditStepBeanList[position].numbering
        workoutEditStepBeanList.removeAll { it.numbering == numbering }
        sortNumbering()
        mAdapter?.notifyDataSetChanged()
    }

    fun deleteOneChildStep(position: Int) {
        //删除一个子步骤的时候，如果自步骤是空的了，总重复也要删掉
        val numbering = workoutEditStepBeanList.removeAt(position).numbering
        // If children remain, the group's numbering is unchanged and no renumbering is needed.
        if (workoutEditStepBeanList.filter { it.numbering == numbering }
                .none { it.itemType == 2 }) {
            workoutEditStepBeanList.removeAll { it.numbering == numbering }
            sortNumbering()
        }

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Counts like calculateTotalSteps, except that children in the group of the row at position
     * use the new count. Example: 50 plain steps plus a group of 2 children; a count of 6 gives 62
     * and is refused, while a count of 5 gives 60 and is kept.
     */
    fun setRepetitionCount(position: Int, repetitionCount: Int) {
        var totalSteps = 0
        workoutEditStepBeanList.forEach {
            when (it.itemType) {
                0 -> totalSteps++
                2 -> {
                    if (it.numbering == workoutEditStepBeanList[position].numbering) {
                        totalSteps += repetitionCount
                    } else {
                        totalSteps += workoutEditStepBeanList.filter { it1 ->
                            it1.numbering == it.numbering
                        }.filter { it2 -> it2.itemType == 1 }[0].repeatCount ?: 1
                    }
                }

                4 -> {
                    totalSteps += (it.overlayList?.count { it1 ->
                        it1.itemType == 2
                    } ?: 0) * (it.overlayList?.filter { it2 -> it2.itemType == 1 }
                        ?.get(0)?.repeatCount ?: 2)
                }
            }
        }
        if (totalSteps > 60) {
            ToastUtil.show(
                requireContext(),
                getString(R.string.supports_up_to_60_training_steps)
            )
            return
        }
        // The count is written to the row at position, and only that row is redrawn.
        workoutEditStepBeanList[position].repeatCount = repetitionCount
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Either argument may be null. A null argument leaves that field of the row unchanged, and
     * each replacement redraws the list.
     */
    fun editWorkoutStep(
        position: Int,
        trainingPhase: TrainingPhase?,
        repetitionStep: RepetitionStep?
    ) {
        trainingPhase?.let {
            workoutEditStepBeanList[position].trainingPhase = it
            mAdapter?.notifyDataSetChanged()
        }
        repetitionStep?.let {
            workoutEditStepBeanList[position].repetitionStep = it
            mAdapter?.notifyDataSetChanged()
        }

    }


    /**
     * Only plain and header rows open a new number. Every other row takes the current one, so a
     * group's children and closing row share their header's number. Example: types 0,1,2,2,3,0 get
     * numbering 1,2,2,2,2,3.
     */
    private fun sortNumbering() {
        var i = 0
        workoutEditStepBeanList.forEach {
            if (it.itemType == 0 || it.itemType == 1) {
                ++i
            }
            it.numbering = i
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener makes attachment fail with a
        // RuntimeException.
        if (context is OnWorkoutDetailModuleListener) {
            listener = context
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach, so callbacks after this see a null listener and do nothing.
        listener = null
    }
}
