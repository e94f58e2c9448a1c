/*
 * Shows a frame holding a text field and a date chooser whose range runs from November of the
 * current year (month index 10) to April of the next year (index 3). Each chosen date is written
 * into the text field and printed to standard error. start gets its window from createRootPane, so
 * a subclass can supply a different root pane.
 */
package com.valnevo.ulc.community.datechooser.application;

import com.ulcjava.base.application.AbstractApplication;
import com.ulcjava.base.application.ULCBoxPane;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCRootPane;
import com.ulcjava.base.application.ULCTextField;
import com.ulcjava.base.development.DevelopmentRunner;

import java.util.Calendar;

/**
 * This class is a Sample ULC Application
 */
@SuppressWarnings("serial")
public class ULCDateChooserSample extends AbstractApplication {

	public void start() {
		ULCRootPane rootPane = createRootPane();

		ULCBoxPane boxPane = new ULCBoxPane();
		// Declared final so the anonymous listener below can capture it.
		final ULCTextField textField = new ULCTextField(20);		
		
		
		Calendar fromCalendar=Calendar.getInstance();
		fromCalendar.set(Calendar.MONTH, 10);

		Calendar toCalendar=Calendar.getInstance();
		toCalendar.set(Calendar.MONTH, 3);		
		// Moving the year forward makes the range cross the year end; otherwise the to-date would
		// fall before the from-date.
		toCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR)+1);
		
		
		ULCDateChooser chooser=new ULCDateChooser();
		
		chooser.setFromDate(fromCalendar.getTime());
		chooser.setToDate(toCalendar.getTime());
		chooser.setSelectedDate(null);
		
		chooser.addDateSelectedListener(new IDateSelectedListener() {
			public void dateChosen(DateSelectedEvent event) {
				textField.setText(event.getDateAsString());
				System.err.println("selection performed...."+event.getDate());
				System.err.println("As string.............."+event.getDateAsString());
			}
		});

		boxPane.add(ULCBoxPane.BOX_LEFT_CENTER, textField);
		boxPane.add(ULCBoxPane.BOX_LEFT_TOP, chooser);

		
		rootPane.add(boxPane);
		rootPane.setVisible(true);

	}

	protected ULCRootPane createRootPane() {
		ULCFrame frame = new ULCFrame("DateChooser Sample");
		// 3: terminate the application when the frame is closed
		frame.setDefaultCloseOperation(3);
		return frame;
	}


	// Run from within eclipse for fast develop & test cycles
	public static void main(String[] args) {
		// The application class must be set before the runner starts.
		DevelopmentRunner.setApplicationClass(ULCDateChooserSample.class);
		DevelopmentRunner.main(args);
	}
}
