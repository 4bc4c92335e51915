/*
 * Enforces a length limit on ModifyUserTagsActivity's content field: onTextChanged keeps the
 * latest text, then afterTextChanged derives the count, shows the clear icon only when text is
 * present, and removes the last typed character when the count exceeds maxLength.
 */
package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.sellelor.uc.R;

class SignLengthWatcher2
  implements TextWatcher
{
  private int selectionEnd;
  private String lastText;
  private int selectionStart;
  final ModifyUserTagsActivity activity;
  
  SignLengthWatcher2(ModifyUserTagsActivity host)
  {
    this.activity = host;
  }
  
  @Override
  public void afterTextChanged(Editable s)
  {
    // The count is half of calcLength, using integer division; for example 11 gives 5.
    activity.inputCount = (activity.calcLength(lastText) / 2);
    if (activity.inputCount > 0) {
      activity.contentEdit.setClearIconVisible(true);
    } else {
      activity.contentEdit.setClearIconVisible(false);
    }
    selectionStart = activity.contentEdit.getSelectionStart();
    selectionEnd = activity.contentEdit.getSelectionEnd();
    if ((selectionStart > 0) && (selectionEnd > 0)) {
      if (activity.inputCount > activity.maxLength)
      {
        Toast.makeText(activity, activity.getString(R.string.modify_user_sign_over_count), Toast.LENGTH_SHORT).show();
        // Deletes from one character before the cursor to the selection end, then resets the text
        // and moves the cursor to the end.
        s.delete(selectionStart - 1, selectionEnd);
        
        activity.contentEdit.setText(s);
        activity.contentEdit.setSelection(activity.contentEdit.getText().length());
      }
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    lastText = s.toString();
  }
}
