/*
 * Wraps Android's CountDownTimer so callers can register one callback for when the countdown
 * finishes and one for each tick. Each tick reports the remaining time in whole seconds. Both
 * listeners start as null, so ticks and the finish pass silently until a listener is set.
 */
package com.lantarel.app.utils;

import android.os.CountDownTimer;

public class MyCountTimer extends CountDownTimer {
    private EndListener endListener=null;
    private ChangeLister changeListener=null;

    public MyCountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (endListener!=null){
            endListener.onEnd();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (changeListener !=null){
            // Integer division truncates, so 2999 ms remaining is reported as 2, and the last
            // ticks before finishing can report 0.
            changeListener.onChange((int) (millisUntilFinished/1000));
        }
    }


    public interface EndListener{
        void onEnd();
    }

    public void setEndListener(EndListener listener) {
        this.endListener = listener;
    }

    public interface ChangeLister{
        void onChange(int time);
    }

    public void setOnChangeListener(ChangeLister changeListener){
        this.changeListener=changeListener;
    }
}
