/*
 * Empty model and view contract that adds nothing to RepositoryMarker and PageView.
 */
package com.qb.jidian.contract;

import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

public interface PlaceholderContract {
    interface PlaceholderModel extends RepositoryMarker{

    }
    interface PlaceholderView extends PageView {

    }
}
