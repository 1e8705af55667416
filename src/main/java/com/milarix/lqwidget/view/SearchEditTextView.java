/*
 * Search bar with an editable text field: the parent SearchView supplies the bar and its
 * mSearchIcon, and this subclass adds a TextFieldLabel to the right of the icon. The field sends
 * its events to the listener passed in, and getSearchIcon lets that listener measure how much room
 * is left for text.
 */
package com.milarix.lqwidget.view;

import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.widgets.textlabels.TextFieldLabel;

public class SearchEditTextView extends SearchView {

    private TextFieldLabel mSearchEditText = null;
    public SearchEditTextView(WidgetInfo info,TextFieldLabel.TextFieldListener editTextFieldListener) {
        super(info);
        final TextFieldLabel editText = new TextFieldLabel("", "Helvetica", WeatherWidgetConfig.sBackFontSize);
        this.mSearchEditText = editText;
        editText.setAnchorPoint(0f, 0.5f);
        editText.ignoreAnchorPointForPosition(false);
        // No limit in characters: the bar's width limits the text (SearchListView.onTextFieldInsertText).
        editText.setMaxLength(0);
        // The field is anchored at its left edge, two icon widths from the bar's left edge, and
        // centered vertically; a 40-wide icon puts the text start at x = 80.
        editText.setPosition(mSearchIcon.getWidth()*2, this.getHeight()/2);
        editText.setListener(editTextFieldListener);
        this.addChild(editText);
        
    }
    
    
    public TextFieldLabel getEditText(){
        return mSearchEditText;
    }
    
    public Sprite getSearchIcon(){
        return mSearchIcon;
    }

}
