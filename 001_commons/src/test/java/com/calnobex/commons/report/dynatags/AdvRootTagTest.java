/*
 * Exercises AdvRootTag's templates: plain text with <%...%> tags for variables, definitions,
 * record loops and the output format. transform builds a root tag over a template, sets the
 * variable who to World and renders the result into a string. assertError expects a TagException
 * at a given offset in strict mode.
 */
package com.calnobex.commons.report.dynatags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnobex.commons.dynatags.TagException;

import java.io.StringWriter;

import org.junit.Test;

public class AdvRootTagTest {

    private static String transform(String template, boolean strict) throws Exception {
        AdvRootTag tag = new AdvRootTag(null, new AdvTemplateTagFactory(), template, strict);
        tag.putVar("who", "World");
        StringWriter out = new StringWriter();
        tag.transform(out);
        return out.toString();
    }

    private static void assertError(String template, int position) throws Exception {
        try {
            transform(template, true);
            fail(template);
        } catch (TagException e) {
            assertEquals(template, position, e.getPosition());
        }
    }

    @Test
    public void aTemplateWithTagsTransformsIntoText() throws Exception {
        // The define tag prints nothing, and the < inside a quoted value is read as text rather
        // than the start of a tag.
        assertEquals("Hello World, 1 < 2!", transform("Hello <%var name=\"who\"%>, <%define name=\"n\" value=\"1 < 2\"%><%var name=\"n\"%>!", true));
    }

    @Test
    public void aBadTagIsReportedAtItsPosition() throws Exception {
        // Each error is reported at the offset of the <% that opens the faulty tag, so
        // "ab<%nosuch%>" fails at 2. The failing cases are an unknown tag, an unclosed tag, a
        // missing name, an unknown variable, an unclosed quote, records over the string who, a
        // stray closing tag and an unknown format.
        assertError("ab<%nosuch%>", 2);
        assertError("ab<%var name=\"who\"", 2);
        assertError("x<%var%>", 1);
        assertError("x<%var name=\"missing\"%>", 1);
        assertError("x<%var name=\"who%>", 1);
        assertError("x<%records var=\"who\"%>", 1);
        assertError("x<%/records%>", 1);
        assertError("xy<%format type=\"pdf\"%>", 2);
        // Outside strict mode an unknown tag is copied into the output as written.
        assertEquals("a<%nosuch%>b", transform("a<%nosuch%>b", false));
    }

    @Test
    public void theFormatTagChoosesHowValuesAreEscapedButNotTheTemplateText() throws Exception {
        // Defines v as a<b>&'" (the backslash escapes the inner quote) and then prints v.
        String values = "<%define name=\"v\" value=\"a<b>&'\\\"\"%><%var name=\"v\"%>";
        assertEquals("a<b>&'\"", transform(values, true));
        // html escapes <, >, & and the double quote in values but leaves the apostrophe and the
        // template's own <i> alone.
        assertEquals("<i>a&lt;b&gt;&amp;'&quot;", transform("<%format type=\"html\"%><i>" + values, true));
        // xml also turns the apostrophe into &apos;.
        assertEquals("a&lt;b&gt;&amp;&apos;&quot;", transform("<%format type=\"xml\"%>" + values, true));
        // sql only doubles the apostrophe. The enclosing quotes come from the template text.
        assertEquals("'a<b>&''\"'", transform("<%format type=\"sql\"%>'" + values + "'", true));
    }

    @Test
    public void aDefineTagIsWrittenSoThatItReadsBackItsValue() throws Exception {
        // The representation escapes the quotes and the backslash, so parsing it defines q with
        // exactly the original text.
        String representation = new DefineTag("q", "say \"\\hi\"").getRepresentation();
        assertEquals("say \"\\hi\"", transform(representation + "<%var name=\"q\"%>", true));
        assertTrue(transform(representation, true).isEmpty());
    }
}
