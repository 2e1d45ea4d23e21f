/*
 * Shows the capture modules as three lists (experience, auto and manual), searches across their
 * scene configs, and starts or resumes log capture through OlcCatchLauncher. onCreateView binds
 * the views and builds the fixed experience list. It then shows any cached module response from
 * the local database and asks the server for a fresh one. showModules rebuilds both grids on each
 * response and calls doResumeCheck. While resumed, that check runs a chain of async callbacks:
 * user mode, then log state, then resume of the module matching the current capture. The scroll
 * listener shrinks the title and search box, and animateSearch moves between browse and search
 * mode; the shared searching flag and the cached searchLayoutTopMargin tie these two together.
 */
package com.heytap.ocsp.client.olc.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.bean.other.ModuleScenesInfoBean;
import com.heytap.ocsp.client.common.view.custom.AutoAppCompatEditText;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.OlcDraftDao;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp.ModelsBean;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.activity.OlcDraftActivity;
import com.heytap.ocsp.client.olc.activity.OlcSettingActivity;
import com.heytap.ocsp.client.olc.adapter.ModuleSearchAdapter;
import com.heytap.ocsp.client.olc.adapter.OlcModuleViewAutoAdapter;
import com.heytap.ocsp.client.olc.adapter.OlcModuleViewExperienceAdapter;
import com.heytap.ocsp.client.olc.adapter.OlcModuleViewManualAdapter;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.AppVersionUtils;
import app.util.ErrorMessages;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The view fields are bound by ButterKnife in onCreateView and are null before it, which is why
 * isSearchVisible checks for null.
 */
@SuppressLint("NonConstantResourceId")
public class OlcModuleViewFragment extends Fragment {
   @BindView(R.id.auto_layout)
   ShapeLinearLayout autoLayout;
   @BindView(R.id.auto_rv)
   RecyclerView autoRv;
   @BindView(R.id.auto_text)
   AppCompatTextView autoText;
   OlcModuleViewAutoAdapter autoAdapter;
   private Context context;
   @BindView(R.id.draft)
   AppCompatTextView draft;
   /**
    * Static, so it is shared by every instance; doResumeCheck(true) recounts it from draft rows in
    * DRAFT status and writes it into the draft label.
    */
   public static int draftCount;
   @BindView(R.id.empty)
   AppCompatTextView empty;
   @BindView(R.id.experience_rv)
   RecyclerView experienceRv;
   @BindView(R.id.f_back)
   AppCompatImageView fBack;
   /**
    * Set in onResume and cleared in onPause; doResumeCheck does nothing past the draft count while
    * this is false, so capture-resume checks run only while the page is in the foreground.
    */
   boolean resumed;
   /**
    * Read from the "recaptureMasterId" argument in onCreate and passed unchanged to every
    * OlcCatchLauncher call; it stays null when the fragment was created without arguments.
    */
   String masterId;
   OlcModuleViewExperienceAdapter experienceAdapter;
   @BindView(R.id.loading_layout)
   LinearLayout loadingLayout;
   @BindView(R.id.loading_view)
   NearCircleProgressBar loadingView;
   OlcModuleViewManualAdapter manualAdapter;
   @BindView(R.id.manual_rv)
   RecyclerView manualRv;
   @BindView(R.id.manual_text)
   AppCompatTextView manualText;
   @BindView(R.id.nestedScrollView)
   NestedScrollView nestedScrollView;
   @BindView(R.id.olc_search)
   AutoAppCompatEditText olcSearch;
   @BindView(R.id.olc_search_cancel)
   AppCompatTextView olcSearchCancel;
   @BindView(R.id.olc_search_delete)
   AppCompatImageView olcSearchDelete;
   @BindView(R.id.olc_search_frame_layout)
   FrameLayout olcSearchFrameLayout;
   @BindView(R.id.olc_search_layout)
   FrameLayout olcSearchLayout;
   @BindView(R.id.olc_setting_icon)
   AppCompatImageView olcSettingIcon;
   /**
    * True while search mode is expanded; the scroll listener returns early on it so scroll-driven
    * margins do not overwrite the ones animateSearch sets.
    */
   boolean searching;
   @BindView(R.id.search_result_empty)
   LinearLayout searchResultEmpty;
   @BindView(R.id.search_result_layout)
   FrameLayout searchResultLayout;
   @BindView(R.id.search_result_rv)
   RecyclerView searchResultRv;
   @BindView(R.id.search_result_top_layout)
   FrameLayout searchResultTopLayout;
   @BindView(R.id.title_layout)
   LinearLayout titleLayout;
   @BindView(R.id.title_top)
   AppCompatTextView titleTop;
   /**
    * Creates the search adapter lazily on first use, then reads the keyword from the field and
    * replaces the adapter data with the result of search; an empty keyword yields an empty list,
    * so the result layout is hidden.
    */
   private void refreshSearchResults() {
      if (searchAdapter == null) {
         searchAdapter = new ModuleSearchAdapter(context);
         searchResultRv.setLayoutManager(new LinearLayoutManager(context));
         searchResultRv.setAdapter(searchAdapter);
      }
      // Falls back to an empty keyword when the field has no Editable.
      if (olcSearch.getText() != null) {
         searchAdapter.setKeyword(olcSearch.getText().toString());
      } else {
         searchAdapter.setKeyword("");
      }
      searchAdapter.setOnItemClickListener(this::onSearchItemClick);
      searchAdapter.setData(search(searchAdapter.getKeyword()));
      // Only the list container is toggled here; the separate "no results" view is set inside
      // search.
      searchResultLayout.setVisibility(searchAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
   }

   /**
    * Setting empty text fires the text watcher, which reruns the search with an empty keyword and
    * hides the result list, before the keyboard is hidden and the search UI collapses.
    */
   private void clearSearch() {
      olcSearch.setText("");
      KeyboardUtil.hideKeyboardDeferred(olcSearch, (Activity) context);
      animateSearch(false);
   }

   /**
    * Created on the first refreshSearchResults call and reused after that.
    */
   ModuleSearchAdapter searchAdapter;
   /**
    * search clears and refills this one list and returns it, rather than building a new list on
    * each call.
    */
   List<ModuleScenesInfoBean> searchResults = new ArrayList<>();
   /**
    * searchHeight and searchLayoutHeight are captured on the first scroll event, once the views
    * have been measured; zero means not captured yet.
    */
   int searchHeight;
   int searchLayoutHeight;
   /**
    * Top margins from the layout XML, captured once by cacheMargins before scrolling or animation
    * change them; the scroll and search animations compute every offset from these originals.
    */
   int searchLayoutTopMargin;
   int resultTopMargin;

   /**
    * A null list is shown as empty. Each call creates a new adapter, so showing cached data and
    * then server data replaces the first adapter completely.
    */
   private void initAutoModules(List<ModelsBean> list) {
      if (list == null) {
         list = new ArrayList<>();
      }
      // A 4-column grid that refuses vertical scrolling, so the outer NestedScrollView handles all
      // scrolling and the grid lays out at full height.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false) {
         public boolean canScrollVertically() {
            return false;
         }
      };
      autoRv.setLayoutManager(gridLayoutManager);
      autoRv.setHasFixedSize(true);
      autoRv.setNestedScrollingEnabled(false);
      autoAdapter = new OlcModuleViewAutoAdapter(context);
      autoAdapter.setOnItemClickListener(this::onAutoItemClick);
      autoRv.setAdapter(autoAdapter);
      for (ModelsBean modelsBean : list) {
         // Marks the bean objects themselves; search copies this flag into each result, and
         // onSearchItemClick uses it to pick which list to look up.
         modelsBean.setAuto(true);
      }
      autoAdapter.setData(list);
   }

   /**
    * Holds a single fixed entry; its click passes isAuto=true to checkServiceAndGo, which leads to
    * startSuggestionCatch and ignores the position.
    */
   private void initExperienceModules() {
      List<String> list = new ArrayList<>();
      list.add(getString(R.string.string_0b35));
      experienceRv.setLayoutManager(new LinearLayoutManager(context) {
         @Override
         public boolean canScrollVertically() {
            return false;
         }
      });
      experienceRv.setHasFixedSize(true);
      experienceRv.setNestedScrollingEnabled(false);
      experienceAdapter = new OlcModuleViewExperienceAdapter(context);
      experienceAdapter.setOnItemClickListener(this::onExperienceItemClick);
      experienceRv.setAdapter(experienceAdapter);
      experienceAdapter.setData(list);
   }

   /**
    * Same setup as initAutoModules, but it clears the auto flag. When always-on is disabled,
    * showModules passes the auto beans in here too. Because addAll copies references, those same
    * bean objects lose their auto mark, even though autoAdapter still holds them.
    */
   private void initManualModules(List<ModelsBean> list) {
      if (list == null) {
         list = new ArrayList<>();
      }
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false) {
         public boolean canScrollVertically() {
            return false;
         }
      };
      manualRv.setLayoutManager(gridLayoutManager);
      manualRv.setHasFixedSize(true);
      manualRv.setNestedScrollingEnabled(false);
      manualAdapter = new OlcModuleViewManualAdapter(context);
      manualAdapter.setOnItemClickListener(this::onManualItemClick);
      manualRv.setAdapter(manualAdapter);
      for (ModelsBean modelsBean : list) {
         modelsBean.setAuto(false);
      }
      manualAdapter.setData(list);
   }

   /**
    * The zero check lets the capture happen only once. It runs before setupListeners, so the first
    * scroll event already has the original margin to divide by.
    */
   private void cacheMargins() {
      if (searchLayoutTopMargin == 0) {
         MarginLayoutParams searchLayoutParams = (MarginLayoutParams) olcSearchLayout.getLayoutParams();
         MarginLayoutParams resultTopLayoutParams = (MarginLayoutParams) searchResultTopLayout.getLayoutParams();
         searchLayoutTopMargin = searchLayoutParams.topMargin;
         resultTopMargin = resultTopLayoutParams.topMargin;
      }
   }

   /**
    * The auto section is hidden when always-on is off, because showModules then merges auto models
    * into the manual list.
    */
   private void loadLocalModules() {
      if (!OlcInfoUtil.isAlwaysOnEnabled(false)) {
         autoText.setVisibility(View.GONE);
         autoLayout.setVisibility(View.GONE);
      }
      loadingLayout.setVisibility(View.VISIBLE);
      // onSuccess deletes all rows before saving, so at most one cached response exists and index
      // 0 is the latest one.
      List<OlcModuleResp> localRespList = DBManager.getDaoSession().getOlcModuleRespDao().loadAll();
      boolean hasLocalData = !localRespList.isEmpty();
      // Cached data is shown at once and then refreshed with isCache=true, which keeps network
      // errors from replacing the visible lists with the error view; with no cache, the spinner
      // and error text are used.
      if (hasLocalData) {
         showModules(localRespList.get(0));
         loadModules(true);
      } else {
         loadModules(false);
      }
   }

   @SuppressLint("ClickableViewAccessibility")
   private void setupListeners() {
      olcSearch.addTextChangedListener(new SimpleTextWatcher() {
         public void afterTextChanged(Editable editable) {
            // INVISIBLE rather than GONE keeps the delete icon's space, so the field width does
            // not jump while typing.
            if (editable.toString().isEmpty()) {
               olcSearchDelete.setVisibility(View.INVISIBLE);
            } else {
               olcSearchDelete.setVisibility(View.VISIBLE);
            }
            // Runs the full search on every text change, including the change made by clearSearch.
            refreshSearchResults();
         }
      });
      olcSearch.setOnEditorActionListener(this::onSearchAction);
      nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
         // Layout params are fetched once and then mutated in place on each scroll event.
         MarginLayoutParams searchParams;
         MarginLayoutParams searchLayoutParams;
         MarginLayoutParams titleParams;

         // Heights are read here, not in onCreateView, because views only have a size after
         // layout; the first scroll event comes after that.
         private void ensureParams() {
            if (searchLayoutHeight == 0) {
               searchHeight = olcSearch.getHeight();
               searchLayoutHeight = olcSearchLayout.getHeight();
            }
            if (searchLayoutParams == null) {
               searchParams = (MarginLayoutParams) olcSearch.getLayoutParams();
               searchLayoutParams = (MarginLayoutParams) olcSearchLayout.getLayoutParams();
               titleParams = (MarginLayoutParams) titleTop.getLayoutParams();
            }
         }

         @Override
         public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
            ensureParams();
            if (searching) {
               return;
            }
            // Progress is the scroll offset as a share of the original search margin, capped at 1.
            // With a margin of 100px and y=30, progress is 0.3. The title becomes
            // 30-0.3*10*2=24sp, its top margin 100*0.4*0.7=28, the search layout margin
            // 30+70*0.7=79, and the search box 70% of its height.
            float scrollProgress = Math.min(1.0f, ((y * 1.0f) / searchLayoutTopMargin));
            // At progress 0.5 the formula also gives 20sp, so the switch to a fixed 20sp has no
            // visible jump.
            if (scrollProgress < 0.5f) {
               titleTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30 - (scrollProgress * 10) * 2);
            } else {
               titleTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            // At full progress the title margin reaches 0, the search layout keeps 30% of its
            // margin, and the search box height reaches 0.
            titleParams.topMargin = (int) (searchLayoutTopMargin * 0.4f * (1 - scrollProgress));
            searchLayoutParams.topMargin = (int) ((searchLayoutTopMargin * 0.3f) + (searchLayoutTopMargin * 0.7f * (1 - scrollProgress)));
            searchParams.height = (int) Math.max(0, (searchHeight * (1 - scrollProgress)));
            // Layout params are re-applied so that the mutated margins and heights trigger a
            // relayout.
            titleTop.setLayoutParams(titleParams);
            olcSearchLayout.setLayoutParams(searchLayoutParams);
            olcSearch.setLayoutParams(searchParams);
         }
      });
      // Handles snapping after a drag; scrolling itself is left to the scroll view.
      nestedScrollView.setOnTouchListener(this::onScrollTouch);
   }

   /**
    * Plain case-sensitive substring match. The name is always tested; the title only when it is
    * non-empty.
    */
   private boolean matchesConfig(ModelsBean.BindScenesConfig config, String keyword) {
      return
         config.getName().contains(keyword) ||
            (!TextUtils.isEmpty(config.getTitle()) && config.getTitle().contains(keyword));
   }

   /**
    * Callback of getLogState from checkHasCatch. A non-success result, or logMode 2, ends without
    * action. While a capture is LOGGING, the auto list is searched before the manual list, and the
    * first module that matches starts a resume capture.
    */
   private void onCheckCatchResult(int requestId, int resultCode, String response) {
      if (resultCode == OlcResultCode.SUCCESS.value) {
         GetLogState getLogState = JSON.parseObject(response, GetLogState.class);
         if (getLogState.getLogMode() == 2) {
            return;
         }
         if (getLogState.getStatus() == GetLogState.CatchStatus.LOGGING.status) {
            boolean matched = resumeMatchingModule(getLogState, autoAdapter.getData());
            if (matched) return;
            matched = resumeMatchingModule(getLogState, manualAdapter.getData());
            if (matched) return;
         }
      }
   }

   /**
    * Callback of checkUserModeByLogState; the log-state check goes ahead only in user mode.
    */
   private void onCatchCheck(boolean isUserMode) {
      if (!isUserMode) {
         return;
      }
      checkHasCatch();
   }

   private void openPage() {
      OlcUploadHelper.showUploadChoiceDialog(context);
   }

   /**
    * Callback for goCatch. A capture that is already LOGGED and was requested by no one or by this
    * package is given up before the new one starts. If it was requested by another package, the
    * upload choice dialog is shown and nothing starts. The flags then choose the launch: isAuto
    * (experience click) starts a suggestion capture, isManual (auto grid click) uses the auto list
    * item, and neither flag uses the manual list item.
    */
   private void onGoCatchResult(boolean isAuto, boolean isManual, int position, int requestId, int resultCode, String response) {
      if (resultCode == OlcResultCode.SUCCESS.value) {
         GetLogState getLogState = JSON.parseObject(response, GetLogState.class);
         if (getLogState.getStatus() == GetLogState.CatchStatus.LOGGED.status) {
            if (TextUtils.isEmpty(getLogState.getRequester())
               || context.getPackageName().equals(getLogState.getRequester())) {
               OlcProcessUtil.giveUpCatchLog(null);
            } else {
               // Deferred through the view's queue, which runs it on the UI thread.
               manualText.post(this::openPage);
               return;
            }
         }
         if (isAuto) {
            OlcCatchLauncher.startSuggestionCatch(context, masterId);
            return;
         } else if (isManual) {
            OlcCatchLauncher.startAutoManualCatch(true, context, autoAdapter.getData().get(position), masterId);
            return;
         } else {
            OlcCatchLauncher.startAutoManualCatch(false, context, manualAdapter.getData().get(position), masterId);
            return;
         }
      } else {
         // Any non-success result code only shows a toast; no capture is started.
         ToastUtil.showShortToast(getString(R.string.string_092b));
      }
   }

   /**
    * A search result carries copies of the module fields, so the module is found again by matching
    * both type and typeName in the list its auto flag names; the first match launches, and no
    * match does nothing.
    */
   private void onSearchItemClick(View view, int position) {
      ModuleScenesInfoBean moduleScenesInfoBean = searchAdapter.getData().get(position);
      if (!moduleScenesInfoBean.isAuto()) {
         for (ModelsBean modelsBean : manualAdapter.getData()) {
            if (modelsBean.getType().equals(moduleScenesInfoBean.getType()) && modelsBean.getTypeName().equals(moduleScenesInfoBean.getTypeName())) {
               KeyboardUtil.hideKeyboardDeferred(olcSearch, (Activity) context);
               OlcCatchLauncher.startAutoManualCatchSearch(false, context, modelsBean, moduleScenesInfoBean, masterId);
               return;
            }
         }
      } else {
         for (ModelsBean modelsBean : autoAdapter.getData()) {
            if (modelsBean.getType().equals(moduleScenesInfoBean.getType()) && modelsBean.getTypeName().equals(moduleScenesInfoBean.getTypeName())) {
               KeyboardUtil.hideKeyboardDeferred(olcSearch, (Activity) context);
               OlcCatchLauncher.startAutoManualCatchSearch(true, context, modelsBean, moduleScenesInfoBean, masterId);
               return;
            }
         }
      }
   }

   /**
    * The auto grid passes isManual=true; onGoCatchResult maps that flag to the auto list.
    */
   private void onAutoItemClick(View view, int position) {
      checkServiceAndGo(false, true, position);
   }

   /**
    * The experience list passes isAuto=true, which onGoCatchResult maps to a suggestion capture.
    */
   private void onExperienceItemClick(View view, int position) {
      checkServiceAndGo(true, false, position);
   }

   /**
    * With both flags false, onGoCatchResult reads the item from the manual list.
    */
   private void onManualItemClick(View view, int position) {
      checkServiceAndGo(false, false, position);
   }

   /**
    * Returning true for the IME search key consumes the action; other actions fall back to default
    * handling.
    */
   private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         refreshSearchResults();
         return true;
      }
      return false;
   }

   /**
    * With a margin of 100px, a scrollY of 40 returns to 0, 70 snaps to 100 (search box fully
    * collapsed), and 150 is left alone because the page is past the header.
    */
   private void snapScroll() {
      // Snap scroll position after touch event ends.
      if (nestedScrollView.getScrollY() < searchLayoutTopMargin * 1.0f / 2) {
         nestedScrollView.smoothScrollTo(0, 0);
      } else if (nestedScrollView.getScrollY() <= searchLayoutTopMargin && nestedScrollView.getScrollY() >= searchLayoutTopMargin * 1.0f / 2) {
         nestedScrollView.setFocusable(true);
         nestedScrollView.setFocusableInTouchMode(true);
         nestedScrollView.smoothScrollTo(0, searchLayoutTopMargin);
      }
   }

   /**
    * Posting lets the snap run after the scroll view has handled the finger lift; returning false
    * leaves normal touch scrolling in place.
    */
   private boolean onScrollTouch(View view, MotionEvent motionEvent) {
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
         nestedScrollView.post(this::snapScroll);
      }
      return false;
   }

   /**
    * Expanding scrolls by the full original margin, the same target snapScroll uses for the
    * collapsed header.
    */
   private void scrollToSearch(boolean expand) {
      if (!expand) {
         nestedScrollView.smoothScrollTo(0, 0);
      } else {
         nestedScrollView.setFocusable(true);
         nestedScrollView.setFocusableInTouchMode(true);
         nestedScrollView.smoothScrollTo(0, searchLayoutTopMargin);
      }
   }

   /**
    * The visibility check keeps repeated taps on the field from restarting the expand animation.
    */
   private void enterSearch() {
      if (searchResultTopLayout.getVisibility() != View.VISIBLE) {
         olcSearchCancel.setVisibility(View.VISIBLE);
         KeyboardUtil.showKeyboard(olcSearch, (Activity) context);
         animateSearch(true);
      }
   }

   /**
    * The cancel button width is read before any margins change, because the slide-in offsets are
    * derived from it. The result layout is made visible first so it can fade in or out.
    */
   private void animateSearch(boolean expand) {
      int cancelButtonWidth = olcSearchCancel.getWidth();
      searchResultTopLayout.setVisibility(View.VISIBLE);
      if (expand) {
         // Restores the search box height that scrolling may have shrunk to 0; searchHeight is
         // still 0 if no scroll has happened yet, and the current height is then kept.
         if (searchHeight > 0) {
            MarginLayoutParams searchLayoutParams = (MarginLayoutParams) olcSearch.getLayoutParams();
            searchLayoutParams.height = searchHeight;
            olcSearch.setLayoutParams(searchLayoutParams);
         }
      }
      // Set before the animation starts, so scroll events fired during it are ignored.
      searching = expand;
      ValueAnimator animator = new ValueAnimator();
      if (expand) {
         // Only the direction of these values matters here; the update listener reads
         // getAnimatedFraction, which runs from 0 to 1 in both cases.
         animator.setFloatValues(0.0f, 100.0f);
      } else {
         animator.setFloatValues(100.0f, 0.0f);
      }
      animator.setDuration(200);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         MarginLayoutParams frameParams;
         MarginLayoutParams searchLayoutParams;
         MarginLayoutParams resultParams;
         MarginLayoutParams cancelParams;

         float fraction;

         @Override
         public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // alpha is the visibility of the search results: it rises 0→1 on expand and falls 1→0
            // on collapse, while title and header fade the other way.
            fraction = valueAnimator.getAnimatedFraction();
            float alpha;
            if (expand) {
               alpha = fraction;
            } else {
               alpha = 1 - fraction;
            }
            titleTop.setAlpha(1 - alpha);
            titleLayout.setAlpha(1 - alpha);
            searchResultTopLayout.setAlpha(alpha);

            if (frameParams == null) {
               frameParams = (MarginLayoutParams) olcSearchFrameLayout.getLayoutParams();
               searchLayoutParams = (MarginLayoutParams) olcSearchLayout.getLayoutParams();
               resultParams = (MarginLayoutParams) searchResultTopLayout.getLayoutParams();
               cancelParams = (MarginLayoutParams) olcSearchCancel.getLayoutParams();
            }

            if (expand) {
               // On expand, with a search margin of 100 and a result margin of 250, at fraction
               // 0.5 the search layout margin is 50 and the result margin 200; at the end they are
               // 0 and 150.
               searchLayoutParams.topMargin = (int) (searchLayoutTopMargin * (1 - fraction));
               resultParams.topMargin = (int) (resultTopMargin - (searchLayoutTopMargin * fraction));
            } else {
               // On collapse alpha is 1-fraction, so the same two margins run back from 0 and 150
               // to 100 and 250.
               searchLayoutParams.topMargin = (int) (searchLayoutTopMargin * (1 - alpha));
               resultParams.topMargin = (int) (resultTopMargin - searchLayoutTopMargin * alpha);
            }

            if (expand) {
               // Expanding widens the frame's right margin from 0 to the button width and slides
               // the cancel button in from a negative margin to 0; collapsing reverses both.
               frameParams.rightMargin = (int) (cancelButtonWidth * fraction);
               cancelParams.rightMargin = (int) (-cancelButtonWidth * (1 - fraction));
            } else {
               frameParams.rightMargin = (int) (cancelButtonWidth * alpha);
               cancelParams.rightMargin = (int) (-cancelButtonWidth * fraction);
            }

            olcSearchFrameLayout.setLayoutParams(frameParams);
            olcSearchCancel.setLayoutParams(cancelParams);
            olcSearchLayout.setLayoutParams(searchLayoutParams);
            searchResultTopLayout.setLayoutParams(resultParams);
            // Only the final frame, at fraction 1, fixes the visibility: VISIBLE after expanding,
            // INVISIBLE after collapsing.
            if (fraction == 1.0f) {
               searchResultTopLayout.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
            }
         }
      });
      animator.start();
      // Posted so the scroll starts once the layout changes above have been queued.
      nestedScrollView.post(() -> scrollToSearch(expand));
   }

   /**
    * position is the module's 1-based index from search, not an adapter position.
    */
   private void addSearchResult(
      boolean isAuto,
      int position,
      String icon,
      String typeName,
      String type,
      int id,
      String scenesName,
      String logType) {
      ModuleScenesInfoBean moduleScenesInfoBean = new ModuleScenesInfoBean(isAuto, position, icon, typeName, type, id, scenesName, logType);
      this.searchResults.add(moduleScenesInfoBean);
   }

   /**
    * Both grids are rebuilt on every call, from the cache and again from the server.
    * doResumeCheck(false) skips the draft recount, which onResume already does.
    */
   private void showModules(OlcModuleResp resp) {
      loadingLayout.setVisibility(View.GONE);
      initAutoModules(resp.getAutoModels());
      // With always-on disabled, auto and hand models are merged into the manual grid; the auto
      // grid is still filled but its section is hidden.
      if (OlcInfoUtil.isAlwaysOnEnabled(false)) {
         initManualModules(resp.getHandModels());
      } else {
         List<ModelsBean> models = new ArrayList<>();
         if (resp.getAutoModels() != null) {
            models.addAll(resp.getAutoModels());
         }
         if (resp.getHandModels() != null) {
            models.addAll(resp.getHandModels());
         }
         initManualModules(models);
      }
      doResumeCheck(false);
   }

   /**
    * When the log service is not bound, this shows a toast and requests binding; the click is not
    * retried, so the user has to tap again.
    */
   private void checkServiceAndGo(boolean isAuto, boolean isManual, int index) {
      boolean serviceReady = OCSPApplication.getInstance().isServiceBound();
      if (serviceReady) {
         OlcLogger.logOlc("service connected");
         goCatch(isAuto, isManual, index);
         return;
      }
      ToastUtil.showShortToast(getString(R.string.string_091a));
      OCSPApplication.getInstance().bindLogService();
   }

   /**
    * An empty manual list means modules are not loaded yet, so there is nothing to resume into.
    */
   private void checkHasCatch() {
      if (manualAdapter.getData().isEmpty()) {
         return;
      }
      OlcLogger.logOlc("checkHasCatch");
      OlcProcessUtil.getLogState(this::onCheckCatchResult);
   }

   // Reopens the module whose type matches the log currently being captured.
   private boolean resumeMatchingModule(GetLogState logState, List<ModelsBean> items) {
      boolean matched = false;
      // Compared against each config type below; blank config types are never matched.
      String currentType = logState.getCurrentLogInfo().getType();
      for (ModelsBean item : items) {
         // Log-type modules match through their scene configs. Each config's children are checked
         // before the config itself, so a matching child wins over its parent.
         if (item.isLogType()) {
            for (ModelsBean.BindScenesConfig scenesConfig : item.getBindScenesConfigList()) {
               String configName = scenesConfig.getName();
               List<ModelsBean.BindScenesConfig> subConfigs = scenesConfig.getChildList();
               for (ModelsBean.BindScenesConfig subConfig : subConfigs) {
                  if (
                     TextUtils.isEmpty(subConfig.getType()) ||
                        !currentType.equals(subConfig.getType())
                  ) {
                     continue;
                  }
                  matched = true;
                  String scenesType = subConfig.getType();
                  String scenesTypeName = subConfig.getName();
                  int scenesId = subConfig.getId();
                  Log.e("checkResumeModule", "1getType=" + logState.getCurrentLogInfo().getType());
                  OlcCatchLauncher.startResumeCatch(false, context, item, scenesType, configName, scenesTypeName, scenesId, masterId);
                  break;
               }
               // Stops scanning the remaining configs once a child has started a resume.
               if (matched) {
                  break;
               }
               if (
                  TextUtils.isEmpty(scenesConfig.getType()) ||
                     !currentType.equals(scenesConfig.getType())
               ) {
                  continue;
               }
               matched = true;
               int scenesId = scenesConfig.getId();
               String configTypeName = configName;
               // When the parent config matches, its first child's name is passed as the scene
               // type name, or "" when it has no children.
               String scenesTypeName = subConfigs.isEmpty() ? "" : subConfigs.get(0).getName();
               Log.e("checkResumeModule", "2getType=" + logState.getCurrentLogInfo().getType());
               OlcCatchLauncher.startResumeCatch(false, context, item, scenesConfig.getType(), configTypeName, scenesTypeName, scenesId, masterId);
               break;
            }
         } else {
            String itemType = item.getType();
            // Modules that are not log-type match on their own type and resume with empty names
            // and id 0.
            if (itemType.equals(logState.getCurrentLogInfo().getType())) {
               matched = true;
               Log.e("checkResumeModule", "3getType=" + logState.getCurrentLogInfo().getType());
               OlcCatchLauncher.startResumeCatch(false, context, item, itemType, "", "", 0, masterId);
            }
         }
         if (matched) {
            break;
         }
      }
      return matched;
   }

   /**
    * Runs in this order: support check, optional draft recount, wait for modules and the resumed
    * state, then service check. When bound, the chain continues through onCatchCheck,
    * checkHasCatch and onCheckCatchResult; when not bound, it only asks to bind and no check runs
    * this time. A call from onResume made before modules exist stops at the adapter check;
    * showModules calls again once they are loaded.
    */
   private synchronized void doResumeCheck(boolean recountDraft) {
      OlcLogger.logOlc("doResumeCheck isResume = " + resumed);
      if (!OlcUploadHelper.isOlcSupported(context)) {
         return;
      }
      if (recountDraft) {
         draftCount = DBManager.getDaoSession().getOlcDraftDao().queryBuilder()
               .where(OlcDraftDao.Properties.OlcStatus.eq(OlcStatus.DRAFT.value))
               .list().size();
         draft.setText(String.format(getString(R.string.string_0a4f), draftCount));
      }
      if (manualAdapter == null) {
         return;
      }
      if (!resumed) {
         return;
      }
      OlcLogger.logOlc("doResumeCheck check catch status");
      boolean serviceReady = OCSPApplication.getInstance().isServiceBound();
      if (serviceReady) {
         OlcLogger.logOlc("check is userMode isConnect");
         OlcUploadHelper.checkUserModeByLogState(this::onCatchCheck);
      } else {
         OCSPApplication.getInstance().bindLogService();
      }
   }

   /**
    * Gives "name" when there is no title, otherwise "name(title)".
    */
   private String configLabel(ModelsBean.BindScenesConfig config) {
      return TextUtils.isEmpty(config.getTitle()) ? config.getName() : config.getName() + "(" + config.getTitle() + ")";
   }

   /**
    * The argument key must match the one onCreate reads.
    */
   public static OlcModuleViewFragment newInstance(String masterId) {
      OlcModuleViewFragment olcHomeFragment = new OlcModuleViewFragment();
      Bundle args = new Bundle();
      args.putString("recaptureMasterId", masterId);
      olcHomeFragment.setArguments(args);
      return olcHomeFragment;
   }

   @SuppressLint("SetTextI18n")
   private void loadModules(boolean isCache) {
      if (!isCache) {
         loadingView.setVisibility(View.VISIBLE);
      }
      OlcLogger.logOlc(AppVersionUtils.getVersion());
      ApiFactory.createFeedbackApi().getOlcModel(
            String.valueOf(OlcUploadHelper.getOlcVersionCode(context)),
            OlcInfoUtil.isMdlogAlwaysOnEnabled(context.getContentResolver())
         )
         .enqueue(new ResponseCallback<OlcModuleResp>(getContext()) {
            @Override
            public void onFinish() {
               // Also dismisses the loading dialog that the empty-view retry in onClick shows.
               super.onFinish();
               CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onHttpError(int code) {
               if (!isCache) {
                  loadingView.setVisibility(View.INVISIBLE);
                  empty.setVisibility(View.VISIBLE);
                  empty.setText(String.format(getString(R.string.string_0a23), ErrorMessages.getHttpStatusMessage(code)));
               }
            }

            @Override
            public void onNetworkError(Throwable throwable) {
               if (!isCache) {
                  loadingView.setVisibility(View.INVISIBLE);
                  empty.setVisibility(View.VISIBLE);
                  empty.setText(String.format(getString(R.string.string_0a23), ErrorMessages.getErrorMessage(throwable)));
               }
            }

            @Override
            public void onServerError(int code, String errorMsg) {
               if (!isCache) {
                  loadingView.setVisibility(View.INVISIBLE);
                  empty.setVisibility(View.VISIBLE);
                  empty.setText(String.format(getString(R.string.string_0a23), errorMsg));
               }
            }

            @Override
            public void onSuccess(Response<ResponseMsg<OlcModuleResp>> response, ResponseMsg<OlcModuleResp> responseMsg, OlcModuleResp olcModuleResp) {
               // Deleting before saving keeps a single cached row for loadLocalModules to read.
               DBManager.getDaoSession().getOlcModuleRespDao().deleteAll();
               DBManager.getDaoSession().getOlcModuleRespDao().save(olcModuleResp);
               showModules(olcModuleResp);
            }
         });
   }

   /**
    * The log state is fetched asynchronously, and the click's flags and index are captured for
    * onGoCatchResult.
    */
   private void goCatch(boolean isAuto, boolean isManual, int index) {
      OlcLogger.logOlc("goCatch  isAuto=" + isManual);
      OlcProcessUtil.getLogState((requestId, resultCode, response) ->
         onGoCatchResult(isAuto, isManual, index, requestId, resultCode, response)
      );
   }

   /**
    * Public way to leave search mode; isSearchVisible reports whether it is currently shown.
    */
   public void resetSearch() {
      clearSearch();
   }

   @OnClick
   @SuppressLint("NonConstantResourceId")
   public void onClick(View view) {
      // Both cancel views leave search mode. Tapping the empty view retries the load with the
      // loading dialog, and the delete icon's empty text makes the watcher hide the results.
      switch (view.getId()) {
         case R.id.draft:
            startActivity(new Intent(context, OlcDraftActivity.class));
            break;
         case R.id.olc_search_cancel:
         case R.id.titleTopCancel:
            clearSearch();
            break;
         case R.id.empty:
            CancelableLoadingDialog.showLoading(context);
            loadModules(false);
            break;
         case R.id.olc_search_delete:
            olcSearch.setText("");
            break;
         case R.id.olc_search:
            enterSearch();
            break;
         case R.id.olc_setting_icon:
            startActivity(new Intent(context, OlcSettingActivity.class));
            break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Cached for the whole fragment; later code casts it to Activity for keyboard calls.
      context = getContext();
      Bundle args = getArguments();
      if (args != null) {
         masterId = args.getString("recaptureMasterId");
      }
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
      View rootView = layoutInflater.inflate(R.layout.fragment_olc_module_view, viewGroup, false);
      // Views must be bound before any of the calls below, all of which use them.
      ButterKnife.bind(this, rootView);
      initExperienceModules();
      // This can already build the grids from cache and call doResumeCheck(false) before the
      // listeners are attached.
      loadLocalModules();
      cacheMargins();
      setupListeners();
      return rootView;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Stops resume checks that arrive from async callbacks while the page is in the background.
      resumed = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      OlcLogger.logOlc("page is " + getClass().getSimpleName());
      resumed = true;
      // Recounts drafts each time the page returns, since they may have changed on other screens.
      doResumeCheck(true);
   }

   /**
    * An empty keyword returns a fresh empty list and hides the "no results" view. Auto modules are
    * searched only when always-on is enabled; otherwise they are already part of the manual list.
    */
   public synchronized List<ModuleScenesInfoBean> search(String keyword) {
      if (TextUtils.isEmpty(keyword)) {
         searchResultEmpty.setVisibility(View.GONE);
         return new ArrayList<>();
      }
      searchResults.clear();
      List<ModelsBean> allModules = new ArrayList<>();
      if (OlcInfoUtil.isAlwaysOnEnabled(false)) {
         allModules.addAll(autoAdapter.getData());
      }
      allModules.addAll(manualAdapter.getData());
      int moduleIndex = 0;
      for (ModelsBean model : allModules) {
         // Incremented before use, so the first module gets index 1.
         moduleIndex++;
         List<ModelsBean.BindScenesConfig> configs = model.getBindScenesConfigList();
         if (configs != null) {
            for (ModelsBean.BindScenesConfig config : configs) {
               String configType = config.getType();
               // When a config matches, a config without children gives one result. A config with
               // children gives one result per child, labelled "parent > child", and a child
               // without its own type falls back to the config's type.
               if (matchesConfig(config, keyword)) {
                  if (config.getChildList() == null || config.getChildList().isEmpty()) {
                     addSearchResult(model.isAuto(), moduleIndex, model.getIcon(), model.getTypeName(), model.getType(), config.getId(), configLabel(config), configType);
                  } else {
                     if (config.getChildList() == null) {
                        continue;
                     }
                     for (int childIndex = 0; childIndex < config.getChildList().size(); childIndex++) {
                        String childType = config.getChildList().get(childIndex).getType();
                        addSearchResult(model.isAuto(), moduleIndex, model.getIcon(), model.getTypeName(), model.getType(),
                           config.getChildList().get(childIndex).getId(), configLabel(config) + " > " + configLabel(config.getChildList().get(childIndex)),
                           TextUtils.isEmpty(childType) ? configType : childType);
                     }
                  }
               } else {
                  // When the config does not match, each matching child is added on its own.
                  if (config.getChildList() == null) {
                     continue;
                  }
                  for (int childIndex = 0; childIndex < config.getChildList().size(); childIndex++) {
                     if (matchesConfig(config.getChildList().get(childIndex), keyword)) {
                        String childType = config.getChildList().get(childIndex).getType();
                        // Here the parent shows only its bare name. For example, a config named
                        // "Net" with title "Wi" and a child "Scan" is labelled "Net(Wi) > Scan"
                        // when keyword "Ne" matches the parent, but "Net > Scan" when keyword "Sc"
                        // matches only the child.
                        addSearchResult(model.isAuto(), moduleIndex, model.getIcon(), model.getTypeName(), model.getType(),
                           config.getChildList().get(childIndex).getId(), config.getName() + " > " + configLabel(config.getChildList().get(childIndex)),
                           TextUtils.isEmpty(childType) ? configType : childType);
                     }
                  }
               }
            }
         }
      }
      // The "no results" view is shown only for a non-empty keyword with no matches.
      searchResultEmpty.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
      return searchResults;
   }

   /**
    * Returns false until views are bound, so callers can use it at any point in the lifecycle.
    */
   public boolean isSearchVisible() {
      if (searchResultTopLayout == null) {
         return false;
      }
      return searchResultTopLayout.getVisibility() == View.VISIBLE;
   }
}
