/*
 * Shows four three-column text fields in one row and reads or writes them as one dotted string.
 * Each field has its own document and document listener, and all four share one key adapter.
 */
package com.calnobex.commons.gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class IPTextField extends JPanel
{
	private JTextField[] fields = null;

	public IPTextField()
	{
		super();
		IPTextFieldKeyAdapter keyAdapter = new IPTextFieldKeyAdapter(this, this);

		fields = new JTextField[4];
		for (int i = 0; i < fields.length; i++)
		{
			fields[i] = new JTextField(
				new IPFieldDocument(null), "", 3);
			fields[i].getDocument().addDocumentListener(
					new IPFieldDocumentListener(this, this, fields[i]));
			fields[i].addKeyListener(keyAdapter);
		}

		setLayout(new GridLayout(1, 4));
		add(fields[0]);
		add(fields[1]);
		add(fields[2]);
		add(fields[3]);
		
	}

	private static String getFieldText(JTextField field)
	{
		// Null or empty field text becomes "*", so fields holding 10, 0, nothing and 5 give
		// "10.0.*.5".
		String text = field.getText();
		if (text == null)
		{
			return "*";
		}
		if (text.length() == 0)
		{
			return "*";
		}
		return text;
	}

	public String getText()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(getFieldText(fields[0])).append(".").append(
			getFieldText(fields[1])).append(".").append(
				getFieldText(fields[2])).append(".").append(
					getFieldText(fields[3]));
		return buf.toString();
	}

	public void setText(String text)
	{
		if (text == null)
		{
			return;
		}
		// StringTokenizer skips empty tokens, so "10..5" fills only the first two fields; fields
		// past the last token keep their old text, and tokens past the fourth are ignored.
		StringTokenizer st = new StringTokenizer(text, ".");
		for (int i = 0; i < 4 && st.hasMoreTokens();)
		{
			fields[i++].setText(st.nextToken());
		}
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(4 * fields[0].getMinimumSize().width,
			fields[0].getMinimumSize().height);
	}

	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}

	static JTextField[] getFields(IPTextField field)
	{
		// Returns the live array itself to classes in this package.
		return field.fields;
	}
}
