/*
 * Lists the goods on the points mall. onCreate builds the list and its adapter, and every onResume
 * calls loadItems. One reply to that request carries both the item list and the default address,
 * and both are kept for openItem. A tap passes the tapped item and the kept address to the
 * exchange form, and the records row starts MallRecordActivity directly.
 */
package com.heytap.ocsp.client.user.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.req.MallItemListReq;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.ExchangeItemResp;

import app.adapter.BaseRecyclerAdapter;
import app.api.ApiFactory;
import app.network.callback.MallResponseCallback;
import app.util.ActivityNavigator;

import java.util.List;

/**
 * The points mall: lists the goods that points can be exchanged for; a tap opens the exchange form
 * (MallExchangeSubmitActivity) with the item and the user's default address from the same reply.
 * The records row opens the exchange records.
 */
@SuppressLint("NonConstantResourceId")
public class MallActivity extends BaseActivity {

    /**
     * Created in onCreate before any load starts, so the reply callbacks and openItem can always
     * reach it.
     */
    private ItemAdapter adapter;
    /**
     * The default address from the last successful reply; it stays null until a load has succeeded
     * and is passed on to the exchange form as it is.
     */
    private AddressResp address;

    /**
     * Shows the loading state, then sends an empty MallItemListReq. Each of the four callback
     * outcomes replaces that state with a result view: an HTTP error code, a network failure, a
     * server error with its message, or the filled list.
     */
    private void loadItems() {
        showLoading();
        ApiFactory.createAccountPointsApi().getExchangeItems(new MallItemListReq()).enqueue(new MallResponseCallback<List<ExchangeItemResp>>(this) {
            @Override
            public void onHttpError(int code) {
                // The HTTP status goes to the result view; no throwable exists for this case.
                showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                // A network failure has no HTTP status, so 0 is passed along with the throwable.
                showLoadResult(false, 0, t);
            }

            @Override
            public void onSuccess(AddressResp addressResp, List<ExchangeItemResp> data) {
                // The address is stored in the same callback that fills the list, so any item that
                // can be tapped came from the same reply as the address.
                address = addressResp;
                adapter.setItems(data);
                showListResult(true, true, data, 0, null, null);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                // A server-side failure shows the detail message from the reply rather than a
                // code.
                showResultState(false, detailMsg, null);
            }
        });
    }

    /**
     * The position comes from the adapter's click listener and indexes the adapter's current list,
     * so it refers to the same data the row showed.
     */
    private void openItem(View view, int position) {
        ActivityNavigator.startMallExchangeSubmit(this, adapter.getItems().get(position), address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        // The title bar and the empty-state layout are handed to BaseActivity in onCreate. The
        // loading and result calls in loadItems first run from onResume, which always comes after
        // onCreate.
        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.empty_layout));
        setTitleRes(R.string.mall_title, TitleBarEnum.NORMAL);
        RecyclerView recyclerView = findViewById(R.id.mall_recycler_view);
        adapter = new ItemAdapter(this);
        // Clicks reach openItem with the row view and its position.
        adapter.setOnItemClickListener(this::openItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The records row starts MallRecordActivity with a plain explicit intent and passes no
        // extras.
        findViewById(R.id.mall_record).setOnClickListener(v -> startActivity(new android.content.Intent(this, MallRecordActivity.class)));
    }

    @Override
    protected void onResume() {
        // onResume also runs straight after onCreate, so this single call makes the first load as
        // well as each reload.
        super.onResume();
        // Stock and the balance change after an exchange, so the list reloads on return.
        loadItems();
    }

    /**
     * Binds each ExchangeItemResp to an item_mall_goods row showing its name and points price, and
     * reports taps through the base class listener.
     */
    static class ItemAdapter extends BaseRecyclerAdapter<ExchangeItemResp, ItemAdapter.ViewHolder> {

        ItemAdapter(android.content.Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ExchangeItemResp item = getItems().get(position);
            holder.name.setText(item.getName());
            // String.valueOf keeps setText from reading the points number as a string resource ID.
            holder.points.setText(String.valueOf(item.getPoints()));
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at click time, so it matches the adapter's current list
                    // even after items shift.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_goods, parent, false));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView points;

            ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.mall_goods_name);
                points = view.findViewById(R.id.mall_goods_points);
            }
        }
    }
}
