/*
 * Shows the detail screen for one business's internal builds as a set of tabs, with one page per
 * release channel present in the server reply, ordered Alpha, Beta, Rc, Rls. onCreate binds views,
 * reads the intent extras and starts the detail request. A successful reply is stored in
 * appListBusiness, and setupTabs then rebuilds three parallel lists: artifactVersions, tabTitles
 * and versionBeans. It also builds one InternalDetailFragment per entry and wires the ViewPager2
 * to the tab layout. The tips dialog, the subscribe-status strings and the share action all read
 * those lists by tab index, so the lists must always be rebuilt together. onNewIntent reruns the
 * parsing and the request.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ArtifactVersion;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.common.view.dialog.TipsDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.network.domain.resp.AppListBusiness;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ShareHelper;
import app.util.ToastUtil;
import tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class InternalDetailActivity extends BaseActivity {

  /**
   * Assigned by ButterKnife.bind in onCreate; these views are null until that call.
   */
  @BindView(R.id.tabTopLayout)
  FrameLayout tabTopLayout;
  @BindView(R.id.nearTabLayout)
  NearTabLayout nearTabLayout;
  @BindView(R.id.question)
  AppCompatImageView question;
  @BindView(R.id.viewPager2)
  ViewPager2 viewPager2;

  /**
   * Replaced with a new adapter on every setupTabs call.
   */
  FragmentStateAdapter pagerAdapter;

  /**
   * Channels present in the latest reply, in the fixed order Alpha, Beta, Rc, Rls; entry i matches
   * tabTitles, versionBeans, fragments and ViewPager page i.
   */
  private final List<ArtifactVersion> artifactVersions = new ArrayList<>();

  private final List<String> tabTitles = new ArrayList<>();

  private final List<AppListBusiness.ArtiListMapBean.VersionBean> versionBeans = new ArrayList<>();

  private TabLayoutMediator tabMediator;

  /**
   * Filled by setupTabs and served by the pager adapter's createFragment; applySubscribeStatus
   * walks it to refresh each page's icon.
   */
  List<InternalDetailFragment> fragments = new ArrayList<>();

  int businessId;

  boolean isShare;

  /**
   * Channel name derived from shareStatus in parseIntent; it is matched against getVersion() to
   * pick the tab opened from a share.
   */
  String selectedVersion;
  int shareStatus;

  /**
   * Shows loading, then fetches the business detail for businessId asynchronously; every outcome
   * ends in showLoadResult or showResultState.
   */
  private void requestDetail() {
    showLoading();
    ApiFactory.createTaskApi().getAppListBusiness(businessId)
        .enqueue(new ResponseCallback<AppListBusiness>(this) {
          @Override
          public void onSuccess(Response<ResponseMsg<AppListBusiness>> response, ResponseMsg<AppListBusiness> result, AppListBusiness data) {
            // Stored before setupTabs runs, because setupTabs and the status builders read
            // appListBusiness.
            appListBusiness = data;
            if (data.getArtiListMap() != null) {
              setupTabs();
              // Records whether the channel named by the share link exists among the rebuilt tabs.
              boolean find = false;
              for (int i = 0; i < artifactVersions.size(); i++) {
                if (artifactVersions.get(i).getVersion().equals(selectedVersion)) {
                  find = true;
                  break;
                }
              }
              // A normal open succeeds when there is at least one tab. A shared open also needs
              // its channel to be present: if shareStatus maps to Rc but the reply only has Alpha
              // and Rls, find stays false and the empty state is shown.
              if (!isShare || find) {
                if (artifactVersions.isEmpty()) {
                  showResultState(false, getString(R.string.string_0acb), null);
                } else {
                  showLoadResult(true, 0, null);
                }
              } else {
                showResultState(false, getString(R.string.string_0acb), null);
              }
            } else {
              showResultState(false, getString(R.string.string_0acb), null);
            }
          }

          @Override
          public void onHttpError(int httpCode) {
            showLoadResult(false, httpCode, null);
          }

          @Override
          public void onServerError(int code, String message) {
            showResultState(false, message, null);
          }

          @Override
          public void onNetworkError(Throwable throwable) {
            // Network failures pass code 0 with the throwable; HTTP failures pass the status code
            // and no throwable.
            showLoadResult(false, 0, throwable);
          }
        });
  }

  /**
   * businessId and isShare fall back to their current values, so an intent without them keeps the
   * previous ones. A shareStatus matching none of the four channel values selects Rls.
   */
  private void parseIntent() {
    businessId = getIntent().getIntExtra("businessId", businessId);
    isShare = getIntent().getBooleanExtra("isShare", isShare);
    shareStatus = getIntent().getIntExtra("shareStatus", 1);
    if (shareStatus == ArtifactVersion.ALPHA.getValue()) {
      selectedVersion = ArtifactVersion.ALPHA.getVersion();
    } else if (shareStatus == ArtifactVersion.BETA.getValue()) {
      selectedVersion = ArtifactVersion.BETA.getVersion();
    } else if (shareStatus == ArtifactVersion.RC.getValue()) {
      selectedVersion = ArtifactVersion.RC.getVersion();
    } else if (shareStatus == ArtifactVersion.RLS.getValue()) {
      selectedVersion = ArtifactVersion.RLS.getVersion();
    } else {
      selectedVersion = ArtifactVersion.RLS.getVersion();
    }
  }

  private void bindListeners() {
    question.setOnClickListener(this::showTipsDialog);
  }

  /**
   * Picks the first tab whose channel equals selectedVersion, or tab 0 when none matches; it jumps
   * without animation and does nothing while a fake drag is running.
   */
  private void selectCurrentTab() {
    int currentTab = 0;
    for (int i = 0; i < artifactVersions.size(); i++) {
      if (artifactVersions.get(i).getVersion().equals(selectedVersion)) {
        currentTab = i;
        break;
      }
    }
    if (!viewPager2.isFakeDragging()) {
      viewPager2.setCurrentItem(currentTab, false);
    }
  }

  /**
   * Joins one description per channel present, in the order Alpha, Beta, Rc, Rls, with a newline
   * only between entries.
   */
  private void showTipsDialog(View v) {
    TipsDialog dialog = new TipsDialog(this);
    dialog.setTitle(getString(R.string.mine_version_des));
    StringBuilder builder = new StringBuilder();
    if (artifactVersions.contains(ArtifactVersion.ALPHA)) {
      builder.append(getString(R.string.string_09ff));
    }
    if (artifactVersions.contains(ArtifactVersion.BETA)) {
      if (builder.length() > 0) {
        builder.append("\n");
      }
      builder.append(getString(R.string.string_0a0f));
    }
    if (artifactVersions.contains(ArtifactVersion.RC)) {
      if (builder.length() > 0) {
        builder.append("\n");
      }
      builder.append(getString(R.string.string_0af9));
    }
    if (artifactVersions.contains(ArtifactVersion.RLS)) {
      if (builder.length() > 0) {
        builder.append("\n");
      }
      builder.append(getString(R.string.string_0b0a));
    }

    dialog.setTipsText(builder.toString());
    dialog.showSafely();
  }

  /**
   * Called by the tab mediator for each tab; position indexes tabTitles, which setupTabs keeps the
   * same length as the pager's item count.
   */
  private void bindTabTitle(NearTabLayout.Tab tab, int position) {
    tab.setText(tabTitles.get(position));
  }

  /**
   * Null until the first successful reply; onRightIconClick checks it before sharing.
   */
  AppListBusiness appListBusiness;

  /**
   * Returns the comma-joined channel values of tabs whose subscription status is 1, or "" when
   * none are subscribed. For example, with Alpha and Rc subscribed the builder holds ",A,R", and
   * the leading comma is dropped to give "A,R", where A and R are ALPHA.getValue() and
   * RC.getValue(). versionBeans must be as long as artifactVersions.
   */
  public String buildSubscribeStatus() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < artifactVersions.size(); i++) {
      if (versionBeans.get(i).getArtiSubscribeStatus() == 1) {
        if ("Alpha".equals(artifactVersions.get(i).getVersion())) {
          builder.append(",").append(ArtifactVersion.ALPHA.getValue());
        } else if ("Beta".equals(artifactVersions.get(i).getVersion())) {
          builder.append(",").append(ArtifactVersion.BETA.getValue());
        } else if ("Rc".equals(artifactVersions.get(i).getVersion())) {
          builder.append(",").append(ArtifactVersion.RC.getValue());
        } else if ("Rls".equals(artifactVersions.get(i).getVersion())) {
          builder.append(",").append(ArtifactVersion.RLS.getValue());
        }
      }
    }
    if (builder.length() > 0) {
      builder.deleteCharAt(0);
    }
    return builder.toString();
  }

  /**
   * Same comma-joined format, but covers every channel present in the reply. Requires
   * appListBusiness and its artiListMap to be non-null.
   */
  public String buildAvailableStatus() {
    StringBuilder builder = new StringBuilder();
    if (appListBusiness.getArtiListMap().getAlpha() != null) {
      builder.append(",").append(ArtifactVersion.ALPHA.getValue());
    }
    if (appListBusiness.getArtiListMap().getBeta() != null) {
      builder.append(",").append(ArtifactVersion.BETA.getValue());
    }
    if (appListBusiness.getArtiListMap().getRc() != null) {
      builder.append(",").append(ArtifactVersion.RC.getValue());
    }
    if (appListBusiness.getArtiListMap().getRls() != null) {
      builder.append(",").append(ArtifactVersion.RLS.getValue());
    }
    if (builder.length() > 0) {
      builder.deleteCharAt(0);
    }
    return builder.toString();
  }

  /**
   * Takes a comma-joined list of channel values and sets each tab's subscription status to 1 when
   * its channel is listed, otherwise 0. Null or empty input changes nothing and sets no result.
   */
  public void applySubscribeStatus(String subscribeStatus) {
    if (TextUtils.isEmpty(subscribeStatus)) {
      return;
    }
    List<String> asList = Arrays.asList(subscribeStatus.split(","));
    for (int i = 0; i < artifactVersions.size(); i++) {
      if ("Alpha".equals(artifactVersions.get(i).getVersion())) {
        versionBeans.get(i).setArtiSubscribeStatus(asList.contains("" + ArtifactVersion.ALPHA.getValue()) ? 1 : 0);
      } else if ("Beta".equals(artifactVersions.get(i).getVersion())) {
        versionBeans.get(i).setArtiSubscribeStatus(asList.contains("" + ArtifactVersion.BETA.getValue()) ? 1 : 0);
      } else if ("Rc".equals(artifactVersions.get(i).getVersion())) {
        versionBeans.get(i).setArtiSubscribeStatus(subscribeStatus.contains("" + ArtifactVersion.RC.getValue()) ? 1 : 0);
      } else if ("Rls".equals(artifactVersions.get(i).getVersion())) {
        versionBeans.get(i).setArtiSubscribeStatus(subscribeStatus.contains("" + ArtifactVersion.RLS.getValue()) ? 1 : 0);
      }
    }

    // Redraws each page's subscription icon after the statuses change.
    for (int i = 0; i < fragments.size(); i++) {
      fragments.get(i).updateSubscriptionIcon();
    }

    // The activity finishes with RESULT_OK once an update has been applied.
    setResult(RESULT_OK);
  }

  /**
   * Rebuilds every per-tab list from appListBusiness, which must already hold a non-null
   * artiListMap; requestDetail checks this first. For example, a reply with only Beta and Rls
   * gives tab 0 Beta and tab 1 Rls.
   */
  @SuppressLint("NotifyDataSetChanged")
  public void setupTabs() {
    artifactVersions.clear();
    tabTitles.clear();
    versionBeans.clear();
    if (appListBusiness.getArtiListMap().getAlpha() != null) {
      artifactVersions.add(ArtifactVersion.ALPHA);
      tabTitles.add(getString(R.string.string_0b3c));
      versionBeans.add(appListBusiness.getArtiListMap().getAlpha());
    }
    if (appListBusiness.getArtiListMap().getBeta() != null) {
      artifactVersions.add(ArtifactVersion.BETA);
      tabTitles.add(getString(R.string.string_0b3d));
      versionBeans.add(appListBusiness.getArtiListMap().getBeta());
    }
    if (appListBusiness.getArtiListMap().getRc() != null) {
      artifactVersions.add(ArtifactVersion.RC);
      tabTitles.add(getString(R.string.string_0b3e));
      versionBeans.add(appListBusiness.getArtiListMap().getRc());
    }
    if (appListBusiness.getArtiListMap().getRls() != null) {
      artifactVersions.add(ArtifactVersion.RLS);
      tabTitles.add(getString(R.string.string_0b3f));
      versionBeans.add(appListBusiness.getArtiListMap().getRls());
    }
    buildAvailableStatus();
    // Fragments are recreated so that index i matches the freshly rebuilt lists.
    fragments.clear();
    for (int i = 0; i < artifactVersions.size(); i++) {
      fragments.add(InternalDetailFragment.newInstance(artifactVersions.get(i).getVersion(), versionBeans.get(i),
          businessId, appListBusiness.getAppIconUrl(),
          appListBusiness.getAppName()));
    }
    // The item count reads artifactVersions on each call, so it follows the current lists.
    pagerAdapter = new FragmentStateAdapter(this) {
      @Override
      public int getItemCount() {
        return artifactVersions.size();
      }

      @Override
      public Fragment createFragment(int position) {
        return fragments.get(position);
      }
    };
    viewPager2.setAdapter(pagerAdapter);
    // Clears tabs left from a previous load before the new mediator fills them from the adapter.
    nearTabLayout.removeAllTabs();
    tabMediator = new TabLayoutMediator(nearTabLayout, viewPager2,
        this::bindTabTitle);
    tabMediator.attach();

    // With a single channel there is nothing to switch between, so the tab bar is hidden.
    if (artifactVersions.size() == 1) {
      tabTopLayout.setVisibility(View.GONE);
    }

    // Shared links open on the channel named in the intent; otherwise the first tab stays
    // selected.
    if (isShare) {
      selectCurrentTab();
    }
  }

  /**
   * Order matters: the layout and ButterKnife.bind must come before any view use, and parseIntent
   * must set businessId before requestDetail sends it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_internal_detail);
    ButterKnife.bind(this);
    titleView = findViewById(R.id.layoutToolbarReal);
    bindViews(findViewById(R.id.layoutContent));
    setTitleRes(R.string.string_0a05, TitleBarEnum.RIGHT_ICON);
    parseIntent();
    bindListeners();
    requestDetail();
  }

  @Override
  public void onDestroy() {
    // Detaching the mediator unhooks the tab layout from the ViewPager2 before the activity is
    // torn down.
    fragments.clear();
    if (tabMediator != null) {
      tabMediator.detach();
    }
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent is needed so that parseIntent reads the new extras rather than those of the first
    // launch.
    setIntent(intent);
    parseIntent();
    requestDetail();
  }

  @Override
  protected void onRightIconClick(View v) {
    // Before any reply has arrived, the base behaviour handles the icon.
    if (appListBusiness == null) {
      super.onRightIconClick(v);
      return;
    }
    // An empty list means the reply had no channels, so there is nothing to share.
    if (versionBeans.isEmpty()) {
      ToastUtil.showShortToast(getString(R.string.string_0ac8));
      return;
    }
    //分享
    int artifactStatus = artifactVersions.get(viewPager2.getCurrentItem()).getValue();
    // Shares the channel of the page currently shown; for example, on page 1 it sends
    // artifactVersions.get(1).getValue() as artifactStatus.
    String shareUrl = Constants.getBaseUrlH5() + "shop_share?id=" + businessId + "&type=26" +
        "&artifactStatus=" + artifactStatus;
    String title = String.format(getString(R.string.string_09b1), appListBusiness.getAppName());
    ShareHelper.showShareDialog(this, new ShareDialog(this), 5, shareUrl, "", "", title, "");

  }

}
