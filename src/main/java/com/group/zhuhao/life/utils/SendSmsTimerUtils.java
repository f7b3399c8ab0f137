/*
 * Counts down on a verification-code button. While it ticks, the TextView is not clickable and
 * shows the whole seconds left. On finish the view becomes clickable again with retry text.
 * Optional color resources recolor the text in each phase, and nothing happens until start() is
 * called.
 */
package com.group.zhuhao.life.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为"重新获取"。
 */
public class SendSmsTimerUtils extends CountDownTimer {

    private TextView mTextView;
    /**
     * 计时中和结束后的文字颜色资源，0 表示不改颜色
     */
    private int tickColorRes;
    private int finishColorRes;

    public SendSmsTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        this(textView, millisInFuture, countDownInterval, 0, 0);
    }

    public SendSmsTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int tickColorRes, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.tickColorRes = tickColorRes;
        this.finishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Adding 999 rounds up to whole seconds: 59001 ms shows 60 and 1000 ms shows 1.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
        if (tickColorRes != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), tickColorRes));
        }
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        if (finishColorRes != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), finishColorRes));
        }
    }
}
