/*
 * Shows and collects the execution result of one task item. An outer radio group chooses success,
 * failure or blocked, and blocked opens a second group of reasons, one of which reveals a
 * free-text box. Radio listeners turn the selection into the integer executeResult. initValue
 * restores a saved result, locks the controls when the item's execute status is 1, and then resets
 * executeResult to -1. The host TaskItemActivity holds this fragment as its answer listener,
 * pushes new items through updateAnswerFragment and reads the current answer through
 * getExecuteResult.
 */
package com.heytap.ocsp.client.task.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.req.ExecuteInputDo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResult;
import com.heytap.ocsp.client.task.activity.TaskItemActivity;

public class TaskItemAnswerFragment
    extends Fragment
    implements TaskItemActivity.OnListenAnswer
{
    private View rootView;
    private TaskItemDO taskItemDO;
    private TaskItemExecuteResult taskItemExecuteResult;

    private RadioGroup rgExecuteResult;

    /**
     * 该参数含义：0-执行成功 1-任务失败 -2-阻塞 2/3/4-阻塞原因，初始化后为 -1
     */
    private int executeResult;

    private LinearLayout llBlockReason;

    private RadioGroup rgBlockReason;

    private EditText etBlockReason;

    /**
     * The system recreates the fragment through this constructor; onCreate then reads the item and
     * its result from the arguments.
     */
    public TaskItemAnswerFragment()
    {
    }

    /**
     * Puts both objects in the arguments as Serializable, so onCreate can restore them after the
     * system re-creates the fragment.
     */
    TaskItemAnswerFragment(TaskItemDO taskItemDO, TaskItemExecuteResult taskItemExecuteResult)
    {
        this.taskItemDO = taskItemDO;
        this.taskItemExecuteResult = taskItemExecuteResult;
        Bundle args = new Bundle();
        args.putSerializable("taskItemDO", taskItemDO);
        args.putSerializable("taskItemExecuteResult", taskItemExecuteResult);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            this.taskItemDO = (TaskItemDO) getArguments().getSerializable("taskItemDO");
            this.taskItemExecuteResult = (TaskItemExecuteResult) getArguments().getSerializable("taskItemExecuteResult");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view kept from an earlier onCreateView is reused. It must leave its old parent before
        // being returned, because a view can have only one parent.
        if (rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        else
        {
            rootView = inflater.inflate(R.layout.task_item_answer_fragment, container, false);
        }

        rgExecuteResult = rootView.findViewById(R.id.rbg_execute_result);

        llBlockReason = rootView.findViewById(R.id.ll_block_reason);

        rgBlockReason = rootView.findViewById(R.id.rbg_block_reason);

        etBlockReason = rootView.findViewById(R.id.et_block_reason);

        // Needs the four views above and a non-null taskItemDO, which initValue reads at once.
        initComponent();

        return rootView;
    }

    @Override
    public void onAttach(Context context)
    {
        // The host must be a TaskItemActivity. Registering here lets the activity call
        // updateAnswerFragment and getExecuteResult on this fragment.
        super.onAttach(context);
        ((TaskItemActivity) context).setAnswerListener(this);
    }

    /**
     * 初始化组件
     */
    public void initComponent()
    {

        // Runs before the listeners below exist, so the checks it makes on first creation set no
        // result. On later calls through updateAnswerFragment the listeners do fire, but initValue
        // ends by setting executeResult to -1.
        initValue(this.taskItemDO, this.taskItemExecuteResult);

        rgExecuteResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Reads the group's current id, so a clearCheck arrives as -1 and falls to default
                // without changing the result.
                switch (group.getCheckedRadioButtonId())
                {
                    case R.id.rb_execute_result_success:
                        executeResult = 0;
                        llBlockReason.setVisibility(View.INVISIBLE);
                        // Clearing the reason group fires its listener with no selection, which
                        // leaves the 0 or 1 set just above in place.
                        rgBlockReason.clearCheck();
                        break;
                    case R.id.rb_execute_result_block:
                        // -2 marks blocked with no reason yet. Picking a reason in the group below
                        // replaces it with 2, 3 or 4.
                        executeResult = -2;
                        llBlockReason.setVisibility(View.VISIBLE);
                        etBlockReason.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_execute_result_fail:
                        executeResult = 1;
                        llBlockReason.setVisibility(View.INVISIBLE);
                        rgBlockReason.clearCheck();
                        break;
                    default:
                        break;
                }
            }
        });

        rgBlockReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (group.getCheckedRadioButtonId())
                {
                    case R.id.rb_block_reason_notclear:
                        executeResult = 2;
                        etBlockReason.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_block_reason_pre:
                        executeResult = 3;
                        etBlockReason.setVisibility(View.INVISIBLE);
                        break;
                    // For example, tapping blocked and then other gives -2 and then 4, and shows
                    // the text box for a typed reason.
                    case R.id.rb_block_reason_other:
                        executeResult = 4;
                        etBlockReason.setVisibility(View.VISIBLE);
                        etBlockReason.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    public static TaskItemAnswerFragment newInstance(TaskItemDO taskItemDO, TaskItemExecuteResult taskItemExecuteResult)
    {
        return new TaskItemAnswerFragment(taskItemDO, taskItemExecuteResult);
    }

    /**
     * Disables each direct child of the group, not the group itself.
     */
    private void disableRadioGroup(RadioGroup rg)
    {
        for (int i = 0; i < rg.getChildCount(); i++)
        {
            rg.getChildAt(i).setEnabled(false);
        }
    }

    private void enableRadioGroup(RadioGroup rg)
    {
        for (int i = 0; i < rg.getChildCount(); i++)
        {
            rg.getChildAt(i).setEnabled(true);
        }
    }

    private void initValue(TaskItemDO taskItemDO, TaskItemExecuteResult taskItemExecuteResult)
    {


        // Execute status 1 locks both groups so the shown answer cannot be changed. Any other
        // status unlocks them.
        if (taskItemDO.getExecuteStatus() == 1)
        {
            disableRadioGroup(this.rgExecuteResult);
            disableRadioGroup(this.rgBlockReason);
        }
        else
        {
            enableRadioGroup(this.rgExecuteResult);
            enableRadioGroup(this.rgBlockReason);
        }

        // A result with status 1 is shown as saved. executionResult 0 or 1 checks success or
        // failure, and 2 to 4 check blocked plus the matching reason, with the text box visible
        // only for 4. Other values check nothing.
        if (null != taskItemExecuteResult && taskItemExecuteResult.getStatus() == 1)
        {
            //执行结果(0-执行成功 1-任务失败 2/3/4-任务阻塞及其原因)
            switch (taskItemExecuteResult.getExecutionResult())
            {
                case 0:
                {
                    this.rgExecuteResult.check(R.id.rb_execute_result_success);
                    this.llBlockReason.setVisibility(View.INVISIBLE);
                    break;
                }
                case 1:
                {
                    this.rgExecuteResult.check(R.id.rb_execute_result_fail);
                    this.llBlockReason.setVisibility(View.INVISIBLE);
                    break;
                }
                case 2:
                {
                    this.rgExecuteResult.check(R.id.rb_execute_result_block);
                    this.rgBlockReason.check(R.id.rb_block_reason_notclear);
                    this.llBlockReason.setVisibility(View.VISIBLE);
                    this.rgBlockReason.setVisibility(View.VISIBLE);
                    this.etBlockReason.setVisibility(View.INVISIBLE);
                    break;
                }
                case 3:
                {
                    this.rgExecuteResult.check(R.id.rb_execute_result_block);
                    this.rgBlockReason.check(R.id.rb_block_reason_pre);
                    this.llBlockReason.setVisibility(View.VISIBLE);
                    this.rgBlockReason.setVisibility(View.VISIBLE);
                    this.etBlockReason.setVisibility(View.INVISIBLE);
                    break;
                }
                case 4:
                {
                    this.rgExecuteResult.check(R.id.rb_execute_result_block);
                    this.rgBlockReason.check(R.id.rb_block_reason_other);
                    this.llBlockReason.setVisibility(View.VISIBLE);
                    this.rgBlockReason.setVisibility(View.VISIBLE);
                    this.etBlockReason.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // The saved reason text is shown and the box is locked, even when the box is hidden.
            this.etBlockReason.setText(taskItemExecuteResult.getBlockReason());
            this.etBlockReason.setEnabled(false);
        }
        else
        {
            // With no saved result, every selection and the reason text are cleared, so a previous
            // item's answer does not carry over.
            this.rgExecuteResult.setVisibility(View.VISIBLE);
            this.rgExecuteResult.clearCheck();
            this.llBlockReason.setVisibility(View.INVISIBLE);
            this.rgBlockReason.clearCheck();
            this.etBlockReason.setText(null);

        }


        // Set last, so any value written by listeners during the check calls above is discarded.
        // -1 means nothing has been chosen since this item was loaded, and only a later tap
        // changes it.
        this.executeResult = -1;
    }

    @Override
    public void updateAnswerFragment(TaskItemDO taskItemDO, TaskItemExecuteResult taskItemExecuteResult)
    {
        initValue(taskItemDO, taskItemExecuteResult);
    }

    @Override
    public ExecuteInputDo getExecuteResult()
    {
        // Builds the answer from the current executeResult and the box's text. The text is taken
        // whatever the selection, so it may be empty or left over from an earlier pick.
        ExecuteInputDo eid = new ExecuteInputDo();
        eid.setExecuteResult(this.executeResult);

        eid.setBlockReason(etBlockReason.getText().toString());
        return eid;
    }
}
