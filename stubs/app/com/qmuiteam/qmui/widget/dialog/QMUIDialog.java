// Stand-in for QMUI's QMUIDialog and its CheckableDialogBuilder: a dialog with a single-choice list.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class CheckableDialogBuilder {

        private final Context context;
        private int checkedIndex = -1;
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public CheckableDialogBuilder(Context context) {
            this.context = context;
        }

        /** The item shown as checked; -1 for none. */
        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        /** The items and the listener told the tapped index. */
        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        /** Builds the dialog with the given theme. */
        public QMUIDialog create(int themeResId) {
            final QMUIDialog dialog = new QMUIDialog(context, themeResId);
            CharSequence[] shown = new CharSequence[items.length];
            for (int i = 0; i < items.length; i++) {
                shown[i] = items[i] == null ? "" : items[i];
            }
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, shown));
            if (checkedIndex >= 0 && checkedIndex < shown.length) {
                list.setItemChecked(checkedIndex, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                checkedIndex = position;
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
            });
            dialog.setContentView(list);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
