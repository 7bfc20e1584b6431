/*
 * Slides a BottomNavigationView out and back in while content inside a CoordinatorLayout scrolls.
 * onStartNestedScroll accepts only vertical nested scrolls, and onNestedPreScroll then animates
 * the bar. It moves the bar down by its own height when dy is positive and back to zero offset
 * when dy is negative. Nothing is written to consumed, so the content still receives the whole
 * scroll.
 */
package com.tree.admin.meriyatra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {
	public BottomNavigationBehavior() {
	}
	
	public BottomNavigationBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
		return dependency instanceof FrameLayout;
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed) {
		// A dy of 0 leaves the bar where it is.
		if (dy < 0) {
			showBottomNavigationView(child);
		} else if (dy > 0) {
			hideBottomNavigationView(child);
		}
	}

	private void hideBottomNavigationView(final BottomNavigationView bottomView) {
		// Translating by the view's height moves it just below its laid-out position.
		bottomView.animate().translationY(bottomView.getHeight());
	}

	private void showBottomNavigationView(BottomNavigationView bottomView) {
		bottomView.animate().translationY(0);
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes) {
		// Uses equality, so only a scroll whose axes are exactly vertical is tracked.
		return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
	}

}
