// Stand-in for Google Places (not served here): a text field without suggestions; the text typed
// is handed to the listener as the selected place's name when the keyboard's search key is pressed.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(getContext());
        input.setHint("Search a place");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String name = v.getText().toString().trim();
                if (listener != null && !name.isEmpty()) {
                    listener.onPlaceSelected(new Place(name));
                }
                return true;
            }
        });
        return input;
    }

    // Only the name is known here, whatever fields are asked for.
    public void setPlaceFields(List<Place.Field> placeFields) {
    }

    // No suggestions are made, so there is nothing to limit to a country.
    public void setCountry(String country) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
