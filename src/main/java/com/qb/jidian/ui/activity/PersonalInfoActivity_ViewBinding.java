/*
 * Connects PersonalInfoActivity to its layout. The constructor looks up each view by id in source,
 * fills the seven bound fields, and sets a click listener on six rows that all forward to
 * onViewClicked. unbind undoes this once by clearing the fields and listeners; a second call
 * throws.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder{
	/**
	 * Becomes null after unbind, which also serves as the guard against a second unbind.
	 */
	private PersonalInfoActivity activity;

/**
 * Kept so that unbind removes the listeners from the same view objects they were set on.
 */
private View avatorView;
private View nicknameView;
private View genderView;
private View birthView;
private View cityView;
private View summaryView;

public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity activity,View source){
	this.activity = activity;

	activity.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);
	activity.ivAvator = Utils.findRequiredViewAsType(source,R.id.iv_avator,"field 'ivAvator'",ImageView.class);
	activity.tvNickname = Utils.findRequiredViewAsType(source,R.id.tv_nickname,"field 'tvNickname'",TextView.class);
	activity.tvGender = Utils.findRequiredViewAsType(source,R.id.tv_gender,"field 'tvGender'",TextView.class);
	activity.tvBirth = Utils.findRequiredViewAsType(source,R.id.tv_birth,"field 'tvBirth'",TextView.class);
	activity.tvCity = Utils.findRequiredViewAsType(source,R.id.tv_city,"field 'tvCity'",TextView.class);
	activity.tvSummary = Utils.findRequiredViewAsType(source,R.id.tv_summary,"field 'tvSummary'",TextView.class);
	View view;
	view = Utils.findRequiredView(source,R.id.rl_avator,"method 'onViewClicked'");
	avatorView = view;
	// Each row gets its own listener, and onViewClicked tells the rows apart by view id.
	view.setOnClickListener(new DebouncingOnClickListener(){
		@Override public void doClick(View clicked){
			activity.onViewClicked(clicked);
		}
	});
	view = Utils.findRequiredView(source,R.id.fl_nickname,"method 'onViewClicked'");
	nicknameView = view;
	view.setOnClickListener(new DebouncingOnClickListener(){
		@Override public void doClick(View clicked){
			activity.onViewClicked(clicked);
		}
	});
	view = Utils.findRequiredView(source,R.id.fl_gender,"method 'onViewClicked'");
	genderView = view;
	view.setOnClickListener(new DebouncingOnClickListener(){
		@Override public void doClick(View clicked){
			activity.onViewClicked(clicked);
		}
	});
	view = Utils.findRequiredView(source,R.id.fl_birth,"method 'onViewClicked'");
	birthView = view;
	view.setOnClickListener(new DebouncingOnClickListener(){
		@Override public void doClick(View clicked){
			activity.onViewClicked(clicked);
		}
	});
	view = Utils.findRequiredView(source,R.id.fl_city,"method 'onViewClicked'");
	cityView = view;
	view.setOnClickListener(new DebouncingOnClickListener(){
		@Override public void doClick(View clicked){
			activity.onViewClicked(clicked);
		}
	});
	view = Utils.findRequiredView(source,R.id.fl_summary,"method 'onViewClicked'");
	summaryView = view;
	view.setOnClickListener(new DebouncingOnClickListener(){
		@Override public void doClick(View clicked){
			activity.onViewClicked(clicked);
		}
	});
}

@Override
public void unbind(){
	PersonalInfoActivity activity = this.activity;
	if(activity == null){
		throw new IllegalStateException("Bindings already cleared.");
	}
	// Cleared before anything else, so a repeated call fails the check above.
	this.activity = null;

	activity.toolbar = null;
	activity.ivAvator = null;
	activity.tvNickname = null;
	activity.tvGender = null;
	activity.tvBirth = null;
	activity.tvCity = null;
	activity.tvSummary = null;

	// Listeners are removed because each anonymous listener holds a reference to the activity.
	avatorView.setOnClickListener(null);
	avatorView = null;
	nicknameView.setOnClickListener(null);
	nicknameView = null;
	genderView.setOnClickListener(null);
	genderView = null;
	birthView.setOnClickListener(null);
	birthView = null;
	cityView.setOnClickListener(null);
	cityView = null;
	summaryView.setOnClickListener(null);
	summaryView = null;
}
}
