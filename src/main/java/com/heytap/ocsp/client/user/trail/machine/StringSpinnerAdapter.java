/*
 * Feeds a spinner a list of plain strings. setItems replaces the whole content and notifies the
 * spinner. getView inflates item_questions_spinner once per recycled view and keeps a
 * SpinnerViewHolder in the view's tag for reuse.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;

import app.util.OcspLog;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter {
   private final Context context;
   /**
    * The adapter's own list; setItems copies entries into it, so later changes to the caller's
    * list are not seen until setItems runs again.
    */
   private final List<String> items = new ArrayList<>();
   public StringSpinnerAdapter(Context context) {
      this.context = context;
   }

   public void setItems(List<String> pojoList) {
      items.clear();
      items.addAll(pojoList);
      notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      return items.size();
   }

   @Override
   public Object getItem(int position) {
      return items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The position doubles as the id, so ids do not follow an item once setItems reorders or
      // replaces the list.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      SpinnerViewHolder holder;
      // A view is only inflated when none can be reused; otherwise the holder stored in its tag
      // saves a new findViewById lookup.
      if (convertView == null) {
         convertView = LayoutInflater.from(context).inflate(R.layout.item_questions_spinner, parent, false);
         holder = new SpinnerViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (SpinnerViewHolder) convertView.getTag();
      }
      holder.textView.setText(items.get(position));
      OcspLog.logDebug("spinnerText "+" "+items.get(position));
      return convertView;
   }

   static class SpinnerViewHolder {
      AppCompatTextView textView;

      SpinnerViewHolder(View itemView) {
         textView = itemView.findViewById(R.id.text);
      }
   }

}
