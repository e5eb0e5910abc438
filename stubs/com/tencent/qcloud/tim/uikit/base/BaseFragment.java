package com.tencent.qcloud.tim.uikit.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for the chat kit's BaseFragment: a Fragment that can replace itself by another one in
 * the same container and go back.
 */
public class BaseFragment extends Fragment {

    /**
     * Shows the fragment in the container of this one. With hide, this fragment stays below it.
     */
    public void forward(Fragment fragment, boolean hide) {
        View view = getView();
        int container = view != null && view.getParent() instanceof View ? ((View) view.getParent()).getId() : android.R.id.content;
        FragmentTransaction trans = getParentFragmentManager().beginTransaction();
        if (hide) {
            trans.hide(this);
            trans.add(container, fragment);
        } else {
            trans.replace(container, fragment);
        }
        trans.addToBackStack(null);
        trans.commitAllowingStateLoss();
    }

    /**
     * Goes back to the previous fragment, or closes the screen when there is none.
     */
    public void backward() {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
