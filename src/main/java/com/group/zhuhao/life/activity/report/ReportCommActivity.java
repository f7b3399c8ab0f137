/*
 * Lets a resident score a finished repair report on four star bars, add optional text and send it
 * to the server. initData reads the RepairBean passed in the "repair" extra and fills the header
 * and progress dots. Each star bar writes its own score field, and the comment button checks all
 * four before sendCommit builds a CommitReq. A successful reply shows a dialog that can't be
 * cancelled and posts message 0 to dialogHandler, which two seconds later closes the dialog and
 * returns RESULT_OK to the caller. onDestroy clears that pending message so the close can't run
 * after the screen is gone.
 */
package com.group.zhuhao.life.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.RepairBean;
import com.group.zhuhao.life.bean.request.CommitReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.AirRatingBar;
import com.group.zhuhao.life.view.CommentDialog;

public class ReportCommActivity extends BaseActivity {

    ImageView ivTitleBack;

    TextView tvTitleLeft;

    RelativeLayout layoutTitleLeft;

    TextView tvTitle;

    TextView tvTitleRight;

    RelativeLayout layoutTitleRight;

    TextView tvItemReportTitle;

    TextView tvItemReportTime;

    /**
     * Four dot and label pairs form the progress track that showStatus paints from the report's
     * status.
     */
    ImageView ivStatus1;
    TextView tvStatus1;
    ImageView ivStatus2;
    TextView tvStatus2;
    ImageView ivStatus3;
    TextView tvStatus3;
    ImageView ivStatus4;
    TextView tvStatus4;
    TextView tvRepairInfo;
    /**
     * Star bars for the four scores; each forwards its value to one of the score fields below.
     */
    AirRatingBar rating1;
    AirRatingBar rating2;
    AirRatingBar rating3;
    AirRatingBar rating4;
    /**
     * Free-text evaluation and the character counter that textChanged refreshes after each edit.
     */
    EditText etRepair;
    TextView tvReportCount;
    TextView btnComment;

    /**
     * Report passed in by the caller. sendCommit reads its id, so initData must have set it before
     * the comment button is used.
     */
    private RepairBean repairBean;

    /**
     * Created only on a successful submit and null until then, which dialogHandler and onDestroy
     * both check.
     */
    private CommentDialog commentDialog;

    /**
     * Bound to the looper of the thread that creates the activity; message 0 is the delayed close
     * posted by sendCommit. The isShowing check means nothing happens if the dialog is already
     * gone.
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (commentDialog != null && commentDialog.isShowing()) {
                        commentDialog.dismiss();
                        Intent intent = new Intent();
                        // RESULT_OK with an empty intent tells the starting screen that the rating
                        // was submitted.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Scores start at 0, meaning not yet rated. The listeners store the truncated star value, so
     * 3.5 is kept as 3 and 0.5 as 0, which still counts as unrated.
     */
    private int feelScore;
    private int relevantScore;
    private int serveScore;
    private int resultScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initView and
        // initData, which use the bound views.
        setContentView(R.layout.activity_report_comment);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.comment));
        rating1.setOnStarChangeListener(new AirRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float rating, int itemCount) {
                feelScore = (int) rating;
            }
        });

        rating2.setOnStarChangeListener(new AirRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float rating, int itemCount) {
                relevantScore = (int) rating;
            }
        });

        rating3.setOnStarChangeListener(new AirRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float rating, int itemCount) {
                serveScore = (int) rating;
            }
        });

        rating4.setOnStarChangeListener(new AirRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float rating, int itemCount) {
                resultScore = (int) rating;
            }
        });
    }

    @Override
    public void initData() {
        repairBean = (RepairBean) getIntent().getSerializableExtra("repair");
        if (repairBean != null) {
            tvItemReportTitle.setText(repairBean.serialNum);
            tvItemReportTime.setText(repairBean.repairTime);
            // A null or empty description shows "--" instead of a blank line.
            tvRepairInfo.setText(TextUtils.isEmpty(repairBean.descrip) ? "--" : repairBean.descrip);
            showStatus(repairBean);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back area in the title bar closes the screen without setting a result.
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_comment:
                // All four scores must be at least 1. Any zero stops here with a toast asking the
                // user to score the service, and nothing is sent.
                if (feelScore <=0 || relevantScore <= 0 || serveScore <= 0|| resultScore <= 0) {
                    ToastUtils.showToast("请为本次报事报修服务打分");
                    return;
                }
                sendCommit();
                break;
        }
    }

    private void sendCommit() {
        CommitReq req = new CommitReq();
        // The request joins the current user, the report id and the four scores.
        req.baseId = application.getCurrentUserId();
        req.id = repairBean.id;
        req.feelScore = feelScore;
        req.relevantScore = relevantScore;
        req.resultScore = resultScore;
        req.serveScore = serveScore;
        // An empty comment is sent as "" rather than null.
        req.evaluation = TextUtils.isEmpty(etRepair.getText()) ? "" : etRepair.getText().toString();

        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The dialog is built only after the server answers. Back and outside taps can't
                // cancel it, so the delayed message is what closes it.
                commentDialog = new CommentDialog(context);
                commentDialog.setCancelable(false);
                commentDialog.setCanceledOnTouchOutside(false);
                commentDialog.show();
                // 2000 ms later dialogHandler dismisses the dialog and finishes with RESULT_OK.
                dialogHandler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // ProgressObserver gets the listener and a label, and ApiMethods.commitRepair starts the
        // request with it.
        ProgressObserver<BaseResponse> observer = new ProgressObserver<>(context, listener, "报事评价");
        ApiMethods.commitRepair(observer, req);
    }

    /**
     * Colours dots and labels by status. Status 0 highlights the first two steps with the second
     * as current, and 2 highlights three with the third as current. Statuses 1 and 3 light all
     * four steps, with a success icon and an 18-size last label. Any other value leaves the
     * layout's defaults.
     */
    private void showStatus(RepairBean reportBean) {
        switch (reportBean.status) {
            case 0:
                ivStatus1.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus2.setImageResource(R.drawable.bg_report_dot_done);
                ivStatus3.setImageResource(R.drawable.bg_report_dot_wait);
                ivStatus4.setImageResource(R.drawable.bg_report_dot_wait);
                tvStatus1.setTextColor(getColorForRes(R.color.color_main));
                tvStatus2.setTextColor(getColorForRes(R.color.color_main));
                tvStatus3.setTextColor(getColorForRes(R.color.color_main2));
                tvStatus4.setTextColor(getColorForRes(R.color.color_main2));
                break;
            case 1:
                ivStatus1.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus2.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus3.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus4.setImageResource(R.mipmap.home_repair_icon_success);
                tvStatus1.setTextColor(getColorForRes(R.color.color_main));
                tvStatus2.setTextColor(getColorForRes(R.color.color_main));
                tvStatus3.setTextColor(getColorForRes(R.color.color_main));
                tvStatus4.setTextColor(getColorForRes(R.color.color_main));
                tvStatus4.setTextSize(18);
                break;
            case 2:
                ivStatus1.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus2.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus3.setImageResource(R.drawable.bg_report_dot_done);
                ivStatus4.setImageResource(R.drawable.bg_report_dot_wait);
                tvStatus1.setTextColor(getColorForRes(R.color.color_main));
                tvStatus2.setTextColor(getColorForRes(R.color.color_main));
                tvStatus3.setTextColor(getColorForRes(R.color.color_main));
                tvStatus4.setTextColor(getColorForRes(R.color.color_main2));
                break;
            case 3:
                ivStatus1.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus2.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus3.setImageResource(R.drawable.bg_report_dot_normal);
                ivStatus4.setImageResource(R.mipmap.home_repair_icon_success);
                tvStatus1.setTextColor(getColorForRes(R.color.color_main));
                tvStatus2.setTextColor(getColorForRes(R.color.color_main));
                tvStatus3.setTextColor(getColorForRes(R.color.color_main));
                tvStatus4.setTextColor(getColorForRes(R.color.color_main));
                tvStatus4.setTextSize(18);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The screen may go within the two seconds: drop the pending close and the dialog with it.
        dialogHandler.removeMessages(0);
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called after each edit, so a 37-character comment shows "(37/100)". This method only shows
     * the count; it doesn't limit the length.
     */
    public void textChanged(Editable editable) {
        tvReportCount.setText("(" + editable.length() + "/100)");
    }
}
