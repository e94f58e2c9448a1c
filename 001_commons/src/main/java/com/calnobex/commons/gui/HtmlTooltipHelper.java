/*
 * Builds tooltip text from fixed pieces held in strings and header: an opening part, an optional
 * image URL, the title, then each line of the tooltip text preceded by header and wrapped by
 * StringUtil.wrap at width 50, and a closing part.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.util.StringUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Collection;

public class HtmlTooltipHelper
{
	private static final String header;
	/**
	 * Declared before the static block, so these pieces are ready when header reads strings[7];
	 * Java runs static initializers in textual order.
	 */
	private static final String[] strings =
	{
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

	static
	{
		StringBuffer buf = new StringBuffer();
		buf.append(decodeString(decodeChars("")));
		buf.append(StringUtil.createMonoString(6, strings[7]));
		header = buf.toString();
	}

	public static String format(File image, String title, String tooltip)
	{
		StringBuffer buf = new StringBuffer();
		buf.append(strings[3]);
		buf.append(StringUtil.createMonoString(3, strings[7]));
		try
		{
			if (!StringUtil.isEmpty(image))
			{
				buf.append(strings[2]);
				buf.append(image.toURL());
				buf.append(strings[5]);
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		buf.append(title);
		buf.append(strings[4]);
		// Splitting on newlines lets each source line start with header before it is wrapped.
		Collection<String> lines = StringUtil.split(tooltip, "\n");
		for (String line : lines)
		{
			buf.append(header);
			buf.append(StringUtil.wrap(line, header, 50));
		}
		buf.append(strings[6]);
		return buf.toString();
	}

	public static void main(String[] args)
	{
		String tooltip = strings[0];
		// Prints a sample with no image to standard error.
		System.err.println(HtmlTooltipHelper.format(null, strings[1], tooltip));
	}
    private static char[] decodeChars(String s)
    {
        char[] data = s.toCharArray();
        // Only one-character input gets this extra XOR with 3 before decodeString runs.
        if (data.length == 1)
        {
            data[0] ^= 3;
        }
        return data;
    }

    private static String decodeString(char[] data)
    {
        // Every character is XOR-ed with a value picked by its position modulo 5, so the pattern
        // repeats every five characters.
        for (int i = 0; i < data.length; i++)
        {
            switch (i % 5)
            {
                case 0:
                    data[i] ^= 57;
                    break;
                case 1:
                    data[i] ^= 29;
                    break;
                case 2:
                    data[i] ^= 39;
                    break;
                case 3:
                    data[i] ^= 76;
                    break;
                default:
                    data[i] ^= 3;
                    break;
            }
        }

        return new String(data).intern();
    }

}
