/*
 * Spins itself around its own center without end, one full turn per second at constant speed,
 * starting from whichever constructor runs. It draws nothing of its own, so what turns is its
 * background.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * LoadingView 加载动画控件
 */
public class LoadingView extends View {
	
	public LoadingView(Context context) {
		super(context);
		startRotation();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		startRotation();
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		startRotation();
	}

	//旋转动画
	private void startRotation(){
		RotateAnimation mRotateAnima = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//定义动画对象
		mRotateAnima.setDuration(1000);// 设置动画播放周期
		mRotateAnima.setInterpolator(new LinearInterpolator());//设置动画加速器
		// -1 is the value of Animation.INFINITE.
		mRotateAnima.setRepeatCount(-1);//设置重复次数
		startAnimation(mRotateAnima);// 给View开始播放动画
	}

}
