/*
 * Shows two draft lists in a swipeable pager under a tab bar. onCreate caches the context, and
 * onCreateView inflates the layout and binds the view holder. onViewCreated builds the tab titles,
 * installs an adapter whose page count is the title count, and attaches a mediator that labels
 * each tab from the same array. onDestroy detaches that mediator.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.olc.fragment.OlcDraftListFragment;

import tablayout.TabLayoutMediator;

public class AllDraftFragment extends Fragment {
    /**
     * Set in onCreate and used in onCreateView to inflate the layout.
     */
    Context context;
    /**
     * The order matches the positions in createFragment, and its length is the page count, so each
     * tab position has a title.
     */
    private String[] tabTitles;


    ContentViewHolder holder;
    private TabLayoutMediator tabPresenter;


    private void bindTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }

    public static AllDraftFragment newInstance() {
        return new AllDraftFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This inflates with the context cached in onCreate. attachToRoot is false because the
        // fragment's view is returned, not added to the container here.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_all_draft, container, false);
        holder = new ContentViewHolder(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // This stays null if onViewCreated never ran.
        if (tabPresenter != null) {
            tabPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the adapter and the mediator are built, because both read it.
        tabTitles = new String[]{getString(R.string.olc_defect_list_olc), getString(R.string.feedback_network_draft)};
        holder.viewPager2.setAdapter(new FragmentStateAdapter(AllDraftFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the OLC draft list. Every other position, which with two titles
                // means only position 1, is the network draft list.
                if (position == 0) {
                    return OlcDraftListFragment.newInstance();
                } else {
                    return NetworkDraftFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        // Kept in a field so onDestroy can detach it. The mediator calls bindTabTitle for each
        // tab.
        tabPresenter = new TabLayoutMediator(holder.nearTabLayout, holder.viewPager2, (tab, position) -> bindTabTitle(tab, position));
        tabPresenter.attach();
    }

    /**
     * ButterKnife.bind finds the generated binding class for this holder, which assigns both
     * annotated fields from the root view.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {

        @BindView(R.id.near_tab_layout)
        NearTabLayout nearTabLayout;

        @BindView(R.id.viewPager2)
        ViewPager2 viewPager2;

        public ContentViewHolder(@NonNull View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
