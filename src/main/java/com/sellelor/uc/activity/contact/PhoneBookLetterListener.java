/*
 * Moves the phone book list to the first contact under the letter touched on the side index, or to
 * the top when the string is empty.
 */
package com.sellelor.uc.activity.contact;

class PhoneBookLetterListener implements LetterChangeListener
{
    final PhoneBookActivity activity;
    
    PhoneBookLetterListener(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onTouchingLetterChanged(String s)
    {
        if (s.length() > 0)
        {
            char firstLetter = s.charAt(0);
            // The letter's char code is used as the section number.
            int position = activity.phoneAdapter.getPositionForSection(firstLetter);
            // -1 means no contact has that letter, so the list stays where it is.
            if (position != -1)
            {
                // Adding the header count turns the adapter position into a list position, because
                // header rows come first.
                activity.listView.setSelection(position + activity.listView.getHeaderViewsCount());
            }
        }
        else
        {
            activity.listView.setSelection(0);
        }
    }
}
