package holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the bank card screen's state holders: binds the subclass's fields to the views of the
 * layout it is made for.
 */
public class ViewHolder {
    public ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
