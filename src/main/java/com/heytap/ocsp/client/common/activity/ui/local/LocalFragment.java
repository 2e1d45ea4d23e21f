/*
 * Shows one text view whose content follows the string held by a LocalViewModel. onCreateView gets
 * the view model scoped to this fragment, inflates the layout and observes the LiveData with the
 * fragment as owner, so the text is set from the initial value and again on each later change.
 */
package com.heytap.ocsp.client.common.activity.ui.local;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.ocsp.client.R;

public class LocalFragment extends Fragment {

    private LocalViewModel localViewModel;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        localViewModel =
                ViewModelProviders.of(this).get(LocalViewModel.class);
        View root = inflater.inflate(R.layout.fragment_upupload, container, false);
        final TextView textView = root.findViewById(R.id.text_home);
        localViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
