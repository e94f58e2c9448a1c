/*
 * Colors numeric cells by where the value lies against three fixed thresholds. At or beyond the
 * high value a cell is green, at or beyond the low value it is red, and in between it is a blend
 * of red to yellow below the mid value and yellow to green above it. The direction flag lets the
 * scale run either way, so lower values can be the good ones.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.util.UiUtil;

import java.awt.Color;

public class FixedValueSingleColorQuadTableCellRenderrer extends SingleColorQuadTableCellRenderrer {
	
	private static final Color greenColor = new Color(0x009600);
	private static final Color redColor = new Color(0xB40000);
	private static final Color yellowColor = new Color(0xFFC800);
    
	private double lowValue;
	private double midValue;
	private double highValue;
	private boolean increasing;
	
	public FixedValueSingleColorQuadTableCellRenderrer(int maxColorComponent, int precision, int lowValue, int midValue, int highValue) {
		this(maxColorComponent, precision, (double)lowValue, (double)midValue, (double)highValue);
	}
	
	
	
	public FixedValueSingleColorQuadTableCellRenderrer(int maxColorComponent, int precision, double lowValue, double midValue, double highValue) {
		super(maxColorComponent, precision);
		this.lowValue = lowValue;
		this.midValue = midValue;
		this.highValue = highValue;
		// The scale counts as increasing when low is below high; the assertions then require mid
		// to lie strictly between the two in that same direction.
		increasing = this.lowValue < this.highValue;
		
		assert !increasing || (midValue < highValue && lowValue < midValue);
		assert increasing || (midValue > highValue && lowValue > midValue);
		
		if (CustomizableTableColumn.loopBreakFlag) {
			Controller.flagCounter++;
		}
	}

	/**
	 * The cell value must be a Number; any other type fails the cast.
	 */
	protected Color getColor(Object value) {
		return getColor((Number)value, lowValue, midValue, highValue, increasing);
	}

	/**
	 * Each comparison is checked against increasing, so one code path serves both directions.
	 * Example with low 10, mid 50, high 90 and increasing: 95 gives green, 5 gives red, 30 gives a
	 * blend of red to yellow across 10 to 50, and 70 gives a blend of yellow to green across 50 to
	 * 90.
	 */
	protected static Color getColor(Number value, double lowValue, double midValue, double highValue, boolean increasing) {
		double number = value.doubleValue();
		
		if (number >= highValue == increasing) {
			if (!CustomizableTableColumn.loopBreakFlag) return greenColor;
		}
		
		if (number <= lowValue == increasing) {
			if (!CustomizableTableColumn.loopBreakFlag) return redColor;
		}
		
		if (number < midValue == increasing) {
			Color color = UiUtil.getColor(lowValue, midValue, redColor, yellowColor, number);
			if (!CustomizableTableColumn.loopBreakFlag) return color;
		}
		
		return UiUtil.getColor(midValue, highValue, yellowColor, greenColor, number);
	}

}
