/*
 * Development demo: start builds, on the server, a sorted list of English country names from the
 * ISO country codes, a lookup field over that list and a label drawn by a text painter. A listener
 * on the field writes each chosen value into the painter's text. A two-column MigLayout pane puts
 * the caption and field on one row and the label across both columns below, and main runs the
 * application through the ULC DevelopmentRunner.
 */
package com.valnevo.ulc.community.example;

import com.ulcjava.base.application.AbstractApplication;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCLabel;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.development.DevelopmentRunner;
import com.valnevo.ulc.application.layout.ULCMigLayoutPane;
import com.valnevo.ulc.community.lookuptextfield.application.ILookupTextFieldSelectionListener;
import com.valnevo.ulc.community.lookuptextfield.application.LookupTextFieldSelectionEvent;
import com.valnevo.ulc.community.lookuptextfield.application.ULCLookupTextField;
import com.valnevo.ulc.community.ulcswingx.application.painter.ULCTextPainter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A MigLayout pane holding a lookup text field of country names and a label that a text painter
 * draws; the chosen country goes to the painter.
 */
@SuppressWarnings("serial")
public class LookupExample extends AbstractApplication {

    public void start() {
        List<String> countries = new ArrayList<String>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        // The list is sorted by the English names, not by the codes they came from.
        Collections.sort(countries);
        ULCLookupTextField countryField = new ULCLookupTextField(20);
        countryField.setLookupValues(countries);
        countryField.setForcedSelection(true);

        final ULCTextPainter painter = new ULCTextPainter();
        painter.setText("No country chosen");
        painter.setFillPaint(new Color(0, 49, 156));
        // left
        painter.setHorizontalAlignment(2);
        ULCPaintedLabel label = new ULCPaintedLabel(null);
        label.setForegroundPainter(painter);
        countryField.addLookupTextFieldSelectionListener(new ILookupTextFieldSelectionListener() {
            public void valueChanged(LookupTextFieldSelectionEvent event) {
                // Only the painter changes here; on the client UIPaintedLabel repaints the label
                // on each property change of the painter.
                painter.setText("Chosen: " + event.getSelectedValue());
            }
        });

        ULCMigLayoutPane pane = new ULCMigLayoutPane();
        pane.setLayoutConstraints("insets 10, wrap 2");
        // The first column right-aligns the caption; the second grows and stretches the field to
        // fill it.
        pane.setColConstraints("[right][grow, fill]");
        pane.add(new ULCLabel("Country:"), "");
        pane.add(countryField, "");
        // Spans both columns, grows across and stays fixed at 24 pixels high.
        pane.add(label, "span 2, growx, h 24!");

        ULCFrame frame = new ULCFrame("Lookup Example");
        // terminate the application when the frame is closed
        frame.setDefaultCloseOperation(3);
        frame.add(pane);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        DevelopmentRunner.setApplicationClass(LookupExample.class);
        DevelopmentRunner.main(args);
    }
}
