/*
 * Binds PraiseActivity's toolbar and recycler fields to views found by id in source, and unbind
 * clears both exactly once.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class PraiseActivity_ViewBinding implements Unbinder{
	private PraiseActivity target;

public PraiseActivity_ViewBinding(PraiseActivity target,View source){
	this.target = target;

	target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);
	target.recycler = Utils.findRequiredViewAsType(source,R.id.recycler,"field 'recycler'",RecyclerView.class);
}

@Override
public void unbind(){
	PraiseActivity target = this.target;
	if(target == null){
		throw new IllegalStateException("Bindings already cleared.");
	}
	// Nulled first so the guard above throws on a second call.
	this.target = null;

	target.toolbar = null;
	target.recycler = null;
}
}
