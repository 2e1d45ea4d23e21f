package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.area.Administration;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.user.setting.AddressAdapter;
import com.heytap.ocsp.client.user.setting.LetterAdapter;

import app.util.PinyinUtil;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

/**
 * Bottom dialog for picking a province, then a city, then an area from lists handed to setData.
 * One list shows the current level, sorted by pinyin and grouped under letter headers, beside a
 * letter index that jumps the list to the first entry with that letter. Three tab texts show the
 * picks and reopen a level when tapped. A province or city pick fills the next level's list by
 * parent code and clears stale deeper picks. An area pick reports all three picks to the listener
 * and dismisses the dialog. setData needs the adapters that bindListeners creates.
 */
public class AddressDialog extends BaseDialog {


    public AddressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * May stay null; an area pick then only dismisses the dialog.
     */
    protected OnAddressSelectedListener listener;

    public interface OnAddressSelectedListener {
        void onAddressSelected(Administration selectedProvince, Administration selectedCity, Administration selectedArea);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_2;
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View view) {
        holder = new ContentViewHolder(view);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the ids in the annotations.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {
        @BindView(R.id.close)
        AppCompatImageView close;
        @BindView(R.id.select_address_layout)
        LinearLayout selectAddressLayout;
        @BindView(R.id.province_text)
        AppCompatTextView provinceText;
        @BindView(R.id.city_text)
        AppCompatTextView cityText;
        @BindView(R.id.area_text)
        AppCompatTextView areaText;
        @BindView(R.id.address_rv)
        RecyclerView addressRv;
        @BindView(R.id.letter_rv)
        RecyclerView letterRv;
        @BindView(R.id.slid_select_text)
        ShapeTextView slidSelectText;

        public ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Current picks, changed in place rather than replaced. A cleared pick has an empty name, and
     * its tab then shows the string_0526 resource.
     */
    private final Administration selectedProvince = new Administration();
    private final Administration selectedCity = new Administration();
    private final Administration selectedArea = new Administration();

    @Override
    protected void bindListeners() {
        // Full-screen window with 120 dp of top padding on the decor view, so the content starts
        // that far below the top.
        window.getDecorView().setPadding(0, DensityUtil.dpToPx(context, 120f), 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        addressLayoutManager = new LinearLayoutManager(context);
        holder.addressRv.setLayoutManager(addressLayoutManager);
        // Group names come from getItemLetter, the same first-letter rule that refreshLetters and
        // scrollToLetter use, so headers and index entries match.
        decoration.SectionDecoration topDecoration = decoration.SectionDecoration.Builder.create()
                .setGroupNameListener(this::getItemLetter)
                .setGroupHeight(100)
                .setTextSize(12)
                .setGroupBackground(context.getColor(R.color.theme_white))
                .setTextColor(context.getColor(R.color.theme_black))
                .setDividerHeight(0)
                .build();
        holder.addressRv.addItemDecoration(topDecoration);

        addressAdapter = new AddressAdapter(context);
        holder.addressRv.setAdapter(addressAdapter);

        LinearLayoutManager letterLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        letterLayoutManager.setAutoMeasureEnabled(false);
        holder.letterRv.setLayoutManager(letterLayoutManager);
        letterAdapter = new LetterAdapter(context);
        holder.letterRv.setAdapter(letterAdapter);


        // The listeners use the adapters created above, so they are attached last.
        initListeners();
    }

    private String getItemLetter(int position) {
        // Upper-cased first character of the item's pinyin, for example "bei..." gives "B"; it
        // works on the adapter's current data, so the position must be in range for that list.
        return PinyinUtil.toPinyin(addressAdapter.getData().get(position).getName(), addressAdapter.getData().get(position).getPinyin()).toUpperCase().substring(0, 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        holder.provinceText.setOnClickListener(this::onProvinceClick);
        holder.cityText.setOnClickListener(this::onCityClick);
        holder.areaText.setOnClickListener(this::onAreaClick);
        addressAdapter.setItemClickListener(this::onAddressItemClick);
        letterAdapter.setOnItemClickListener(this::onLetterClick);
        // Sliding over the index shows the bubble on down and hides it on up. On every event that
        // lands on an index row it sets the bubble text and jumps the address list. Returning
        // false leaves the event unconsumed.
        holder.letterRv.setOnTouchListener(new View.OnTouchListener() {
            View touchedView;
            int touchedPosition;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.slidSelectText.setVisibility(View.VISIBLE);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    holder.slidSelectText.setVisibility(View.GONE);
                }

                // findChildViewUnder returns null outside or between rows, and such events leave
                // the bubble text and list position unchanged.
                touchedView = holder.letterRv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (touchedView != null) {
                    touchedPosition = holder.letterRv.getChildAdapterPosition(touchedView);
                    holder.slidSelectText.setText(letterAdapter.getData().get(touchedPosition));
                    scrollToLetter(letterAdapter.getData().get(touchedPosition));
                }
                return false;
            }
        });
        holder.close.setOnClickListener(this::onCloseClick);


    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    private void onLetterClick(View view, int position) {
        String letter = letterAdapter.getData().get(position);
        // A tap on an index letter makes the same jump as sliding, without showing the bubble.
        scrollToLetter(letter);

    }

    /**
     * Linear search for the first item whose first pinyin letter matches; that item is placed at
     * the top with offset 0. A letter with no match leaves the list where it is.
     */
    private void scrollToLetter(String letter) {
        if (letter == null) {
            return;
        }
        for (int i = 0; i < addressAdapter.getData().size(); i++) {
            if (PinyinUtil.toPinyin(addressAdapter.getData().get(i).getName(), addressAdapter.getData().get(i).getPinyin()).toUpperCase().substring(0, 1).contains(letter)) {
                addressLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Shows the province level again with the current pick marked, recolours the tabs, and scrolls
     * to the pick when its code is found. With no province picked yet (null code), the list
     * position is left as it is.
     */
    private void onProvinceClick(View view) {
        addressAdapter.setDataAndSelection(provinces, selectedProvince);
        updateSelectedTexts(0);

        refreshLetters();
        for (int i = 0; i < provinces.size(); i++) {
            if (selectedProvince.getCode() !=null && selectedProvince.getCode().equals(provinces.get(i).getCode())) {
                Log.e("initListener", "selectProvince " + "getCode=" + selectedProvince.getCode());
                addressLayoutManager.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Same as the province tab, but over visibleCities, which holds only the cities of the picked
     * province.
     */
    private void onCityClick(View view) {
        addressAdapter.setDataAndSelection(visibleCities, selectedCity);
        updateSelectedTexts(1);
        refreshLetters();
        for (int i = 0; i < visibleCities.size(); i++) {
            if (selectedCity.getCode() !=null && selectedCity.getCode().equals(visibleCities.get(i).getCode())) {
                Log.e("initListener", "selectCity " + "getCode=" + selectedCity.getCode());
                addressLayoutManager.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Same as the province tab, but over visibleAreas, which holds only the areas of the picked
     * city.
     */
    private void onAreaClick(View view) {
        addressAdapter.setDataAndSelection(visibleAreas, selectedArea);
        updateSelectedTexts(2);
        refreshLetters();
        for (int i = 0; i < visibleAreas.size(); i++) {
            if (selectedArea.getCode() !=null && selectedArea.getCode().equals(visibleAreas.get(i).getCode())) {
                Log.e("initListener", "selectArea " + "getCode=" + selectedArea.getCode());
                addressLayoutManager.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Moves down one level per pick. resetChildSelections must run before updateSelection, because
     * it compares the new code with the previous pick to decide whether deeper picks are stale.
     */
    private void onAddressItemClick(int position, Administration administration) {
        holder.selectAddressLayout.setVisibility(View.VISIBLE);

        resetChildSelections(administration);

        updateSelection(administration);
        // A province fills and shows its cities, and a city fills and shows its areas; anything
        // else is handled as an area and ends the flow.
        if (administration.isProvince()) {
            loadCities(administration.getCode());
            addressAdapter.setDataAndSelection(visibleCities, selectedCity);
            refreshLetters();
        } else if (administration.isCity()) {
            loadAreas(administration.getCode());
            addressAdapter.setDataAndSelection(visibleAreas, selectedArea);
            refreshLetters();
        } else {
            addressAdapter.setDataAndSelection(visibleAreas, selectedArea);
            refreshLetters();
            if (listener != null) {
                // The three objects passed are this dialog's own selection fields, not copies.
                listener.onAddressSelected(selectedProvince, selectedCity, selectedArea);
            }
            dismissSafely();
        }


    }


    /**
     * Picking a different province hides the area tab and clears the city and area picks, while
     * picking the same one keeps them. A different city clears only the area. For example,
     * choosing province B after A, with city A1 picked, empties both city and area.
     */
    private void resetChildSelections(Administration administration) {
        if (administration.isProvince()) {
            if (!administration.getCode().equals(selectedProvince.getCode())) {
                holder.cityText.setVisibility(View.VISIBLE);
                holder.areaText.setVisibility(View.INVISIBLE);
                selectedCity.clearData();
                selectedArea.clearData();
            }

        } else if (administration.isCity()) {
            if (!administration.getCode().equals(selectedCity.getCode())) {
                holder.areaText.setVisibility(View.VISIBLE);
                selectedArea.clearData();
            }
        }
    }

    /**
     * Copies values into the kept pick objects instead of storing the item, so the list items
     * themselves are left unchanged. A province pick highlights the city tab and a city pick the
     * area tab, marking the next level; an area pick keeps the area tab highlighted.
     */
    private void updateSelection(Administration administration) {
        if (administration.isProvince()) {
            selectedProvince.setCode(administration.getCode());
            selectedProvince.setName(administration.getName());
            updateSelectedTexts(1);
        } else if (administration.isCity()) {
            selectedCity.setCode(administration.getCode());
            selectedCity.setName(administration.getName());
            selectedCity.setProvinceCode(administration.getProvinceCode());
            updateSelectedTexts(2);
        } else if (administration.isArea()) {
            selectedArea.setCode(administration.getCode());
            selectedArea.setName(administration.getName());
            selectedArea.setProvinceCode(administration.getProvinceCode());
            selectedArea.setCityCode(administration.getCityCode());
            updateSelectedTexts(2);
        }
    }

    /**
     * Level 0, 1 or 2 turns the province, city or area tab green and the others black; any other
     * level only refreshes the texts. Afterwards each tab shows its pick's name, or the
     * string_0526 resource when that name is empty.
     */
    private void updateSelectedTexts(int level) {
        if (level == 0) {
            holder.provinceText.setText(selectedProvince.getName());
            holder.provinceText.setTextColor(context.getColor(R.color.theme_green));
            holder.cityText.setTextColor(context.getColor(R.color.theme_black));
            holder.areaText.setTextColor(context.getColor(R.color.theme_black));
        } else if (level == 1) {
            holder.cityText.setText(selectedCity.getName());
            holder.provinceText.setTextColor(context.getColor(R.color.theme_black));
            holder.cityText.setTextColor(context.getColor(R.color.theme_green));
            holder.areaText.setTextColor(context.getColor(R.color.theme_black));
        } else if (level == 2) {
            holder.areaText.setText(selectedArea.getName());
            holder.provinceText.setTextColor(context.getColor(R.color.theme_black));
            holder.cityText.setTextColor(context.getColor(R.color.theme_black));
            holder.areaText.setTextColor(context.getColor(R.color.theme_green));
        }

        if (TextUtils.isEmpty(selectedProvince.getName())) {
            holder.provinceText.setText(context.getString(R.string.string_0526));
        } else {
            holder.provinceText.setText(selectedProvince.getName());
        }
        if (TextUtils.isEmpty(selectedCity.getName())) {
            holder.cityText.setText(context.getString(R.string.string_0526));
        } else {
            holder.cityText.setText(selectedCity.getName());
        }
        if (TextUtils.isEmpty(selectedArea.getName())) {
            holder.areaText.setText(context.getString(R.string.string_0526));
        } else {
            holder.areaText.setText(selectedArea.getName());
        }
    }

    /**
     * Full lists from setData; cities and areas are filtered by parent code into visibleCities and
     * visibleAreas.
     */
    List<Administration> provinces;
    List<Administration> cities;
    List<Administration> areas;

    /**
     * Keeps the caller's lists by reference and sorts the province list in place, so the caller's
     * list is reordered too.
     */
    public void setData(List<Administration> provinces, List<Administration> cities, List<Administration> areas) {
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;
        sortProvinces();
        addressAdapter.setDataAndSelection(provinces, selectedProvince);
        refreshLetters();
    }


    /**
     * Orders items by the natural String order of their pinyin, which compares character codes and
     * so is case-sensitive.
     */
    private void sortProvinces() {
        Collections.sort(provinces, new Comparator<Administration>() {
            @Override
            public int compare(Administration o1, Administration o2) {
                String pinyin1 = PinyinUtil.toPinyin(o1.getName(), o1.getPinyin());
                String pinyin2 = PinyinUtil.toPinyin(o2.getName(), o2.getPinyin());
                return pinyin1.compareTo(pinyin2);
            }
        });
    }

    AddressAdapter addressAdapter;
    LetterAdapter letterAdapter;

    List<Administration> visibleCities = new ArrayList<>();
    List<Administration> visibleAreas = new ArrayList<>();


    /**
     * Exact string match on the parent code, called on the item's value, so every city needs a
     * non-null provinceCode.
     */
    private static boolean matchesProvince(String provinceCode, Administration administration) {
        return administration.getProvinceCode().equals(provinceCode);
    }

    private static boolean matchesCity(String cityCode, Administration administration) {
        return administration.getCityCode().equals(cityCode);
    }

    private void loadCities(String provinceCode) {
        // Filtering and sorting both run on all API levels.
        visibleCities.clear();
        for (Administration cityInfo : cities) {
            if (matchesProvince(provinceCode, cityInfo)) {
                visibleCities.add(cityInfo);
            }
        }

        Collections.sort(visibleCities, new Comparator<Administration>() {
            @Override
            public int compare(Administration o1, Administration o2) {
                String pinyin1 = PinyinUtil.toPinyin(o1.getName(), o1.getPinyin());
                String pinyin2 = PinyinUtil.toPinyin(o2.getName(), o2.getPinyin());
                return pinyin1.compareTo(pinyin2);
            }
        });
    }

    /**
     * Same steps as loadCities one level down, matching areas on cityCode into visibleAreas.
     */
    private void loadAreas(String cityCode) {
        visibleAreas.clear();
        for (Administration streetInfo : areas) {
            if (matchesCity(cityCode, streetInfo)) {
                visibleAreas.add(streetInfo);
            }
        }
        Collections.sort(visibleAreas, new Comparator<Administration>() {
            @Override
            public int compare(Administration o1, Administration o2) {
                String pinyin1 = PinyinUtil.toPinyin(o1.getName(), o1.getPinyin());
                String pinyin2 = PinyinUtil.toPinyin(o2.getName(), o2.getPinyin());
                return pinyin1.compareTo(pinyin2);
            }
        });
    }


    /**
     * Builds the index from the adapter's current data, keeping each first letter once in order of
     * first appearance. Every list this dialog shows is pinyin-sorted, so the letters follow the
     * list order; items with pinyin anhui, beijing and baoding give [A, B].
     */
    public void refreshLetters() {
        ListIterator<Administration> iterator = addressAdapter.getData().listIterator();
        letters.clear();
        while (iterator.hasNext()) {
            Administration item = iterator.next();
            String firstLetter = PinyinUtil.toPinyin(item.getName(), item.getPinyin()).toUpperCase().substring(0, 1);
            if (!letters.contains(firstLetter)) {
                letters.add(firstLetter);
            }
        }
        letterAdapter.setData(letters);
    }

    /**
     * A single list that is cleared and refilled on each refresh, and the same object is passed to
     * letterAdapter.
     */
    List<String> letters = new ArrayList<>();

    ContentViewHolder holder;
    /**
     * Kept so scrollToLetter and the tab handlers can jump the address list by position.
     */
    LinearLayoutManager addressLayoutManager;
}
