package com.ibm.as400ad.webfacing.common;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public class StyleProperties extends BaseProperties implements IStyleInterface
{

    private static final String BACKGROUNDGRAPHIC = "{BackgroundGraphic}";
    private static final String BACKGROUNDGRAPHICALIGNMENT =
        "{BackgroundGraphicAlignment}";
    private static final String BACKGROUNDCOLOUR = "{BackgroundColour}";
    private static final String FOREGROUNDCOLOUR = "{ForegroundColour}";
    private static final String FONTFACENAME = "{FontFaceName}";
    private static final String FONTSIZE = "{FontSize}";
    private static final String FONTATTRIBUTES = "{FontAttributes}";
    private static final String SOUNDFILE = "{SoundFile}";
    private static final String AREANAME = "{AreaName}";
    private static final String TEXTSTRING = "{TextString}";
    private static final String FILESTRING = "{FileString}";
    private static final String LAYOUTNAME = "{LayoutName}";
    private static final String FUNCTIONKEY = "{FunctionKey}";
    private static final String BASEDSTYLENAME = "{BasedStyleName}";
    private static final String SPLEVEL = "{ServicePackLevel}";

    /**
     * Scrollbar-wide keys with no area suffix. The area getters fall back to them for the
     * scrollbar area names below.
     */
    private static final String SB_CURRENTSEGMENTCOLOUR =
        "{ScrollbarCurrentSegmentColour}";
    private static final String SB_CURRENTSEGMENTIMAGE =
        "{ScrollbarCurrentSegmentImage}";
    private static final String SB_DOWNARROWIMAGE =
        "{ScrollbarDownArrowImage}";
    private static final String SB_HEIGHT = "{ScrollbarHeight}";
    private static final String SB_OVERRIDINGCLASS =
        "{ScrollbarOverridingClass}";
    private static final String SB_SEGMENTCOLOUR = "{ScrollbarSegmentColour}";
    private static final String SB_SEGMENTIMAGE = "{ScrollbarSegmentImage}";
    private static final String SB_UPARROWIMAGE = "{ScrollbarUpArrowImage}";
    private static final String SB_HORIZONTAL_POSITION =
        "{ScrollbarHorizontalPosition}";

    public static final String STYLES_DIR_NAME = "styles";
    /**
     * Uses the platform separator, so the path is "styles\" on Windows and "styles/" elsewhere.
     * Every path built here ends with that separator.
     */
    public static final String STYLES_DIR =
        STYLES_DIR_NAME
            + System.getProperty("file.separator");

    protected static final String STYLE_PROP_EXT = "wfs";

    /**
     * A shared prefix of all the colour keys below, used by colours() to enumerate them with one
     * prefix scan.
     */
    public static final String COLOUR_PREFIX = "{COLOUR_";
    public static final String COLOUR_DEFAULT = "{COLOUR_DEFAULT}";
    public static final String COLOUR_RED = "{COLOUR_RED}";
    public static final String COLOUR_GREEN = "{COLOUR_GREEN}";
    public static final String COLOUR_BLUE = "{COLOUR_BLUE}";
    public static final String COLOUR_YELLOW = "{COLOUR_YELLOW}";
    public static final String COLOUR_BLACK = "{COLOUR_BLACK}";
    public static final String COLOUR_WHITE = "{COLOUR_WHITE}";
    public static final String COLOUR_PINK = "{COLOUR_PINK}";
    public static final String COLOUR_TURQUOISE = "{COLOUR_TURQUOISE}";

    public static final String ATTRIB_REVERSE = "{ATTRIB_REVERSE}";
    public static final String ATTRIB_HIGHLIGHT = "{ATTRIB_HIGHLIGHT}";

    /**
     * True means vertical, the default. Only setHorizontal and setVertical change it, and it is
     * never written to the property file.
     */
    private boolean _direction = true;

    private static final String HEIGHT = "{Height}";
    private static final String WIDTH = "{Width}";
    /**
     * Added to the side width and header height to get the application area offsets. A side width
     * of 150 gives a left of 160.
     */
    private static final int applicationAreaCalc = 10;

    private static final String copyRight =
        new String(
            " (C) Copyright Example Corp 1999, 2001");

    public static final String ATTRIB_CS_SEP = "{ATTRIB_CS_SEP}";
    public static final String ATTRIB_UNDERLINE = "{ATTRIB_UNDERLINE}";

    private static final String BACKGROUNDGRAPHICPOSITION =
        "{BackgroundGraphicPosition}";
    private static final String INHERITBACKGROUNDCOLOUR =
        "{InheritBackgroundColour}";
    private static final String INHERITBACKGROUNDGRAPHIC =
        "{InheritBackgroundGraphic}";
    private static final String INHERITFOREGROUNDCOLOUR =
        "{InheritForegroundColour}";
    private static final String INHERITFOREGROUNDFONT =
        "{InheritForegroundFont}";
    public static final String BUTTON_DOWN = "buttonDown";
    public static final String BUTTON_ROLLOVER = "buttonOver";
    public static final String BUTTON_UP = "buttonUp";
    private static final String INHERITTEXTINDENT = "{InheritTextIndent}";
    private static final String TEXTINDENT = "{TextIndent}";
    private static final String BACKGROUND = "{Background}";
    /**
     * A value kept only in memory, starting at 1. It is not stored with the properties.
     */
    private int repeat = 1;
    private static final String PB_FLYOVER = "{PushbuttonFlyOver}";
    private static final String TEXTALIGN = "{TextAlign}";
    private static final String VERTICALALIGN = "{VerticalAlign}";
    private static final String PUSHBUTTON_TABLE_ARGUMENTS =
        "{PushbuttonTableArguments}";
    /**
     * These area names also trigger the scrollbar-wide fallbacks in getAreaBackgroundColour and
     * getAreaBackgroundGraphic.
     */
    public static final String SB_CURRENTSEGMENT = "currentSegment";
    public static final String SB_DOWNARROW = "downArrow";
    public static final String SB_SEGMENT = "segment";
    public static final String SB_UPARROW = "upArrow";
    public static final String SUBFILE_REC1 = "subfileRecord1";
    public static final String SUBFILE_REC2 = "subfileRecord2";

    private static final String BORDERCOLOUR = "{BorderColour}";
    public static final String WINDOW = "window";
    public static final String WINDOW_SHADOW = "windowShadow";
    public static final String WINDOW_TITLE = "windowTitle";
    public static final String BORDER_STYLE = "{BorderStyle}";
    public static final String BORDER_WIDTH = "{BorderWidth}";

    /**
     * Creates an empty set. createNewProperties relies on this so BaseProperties can get a
     * StyleProperties back.
     */
    public StyleProperties() throws java.io.FileNotFoundException, IOException
    {
        super();
    }
    /**
     * Loads the named style from the install directory.
     *
     * @param styleName  java.lang.String
     * @exception FileNotFoundException
     * @exception IOException
     */
    public StyleProperties(String styleName)
        throws IOException, FileNotFoundException {
        // Resolves the file as <install dir>styles<sep><styleName><sep><styleName>.wfs.
        super(computeFileName(getInstallDir(), styleName));
    }

    /**
     * StyleProperties
     * <root>styles\<styleName>\<styleName>.wfs
     *
     * @param root
     * @param styleName java.lang.String
     * @exception IOException or FileNotFoundException
     */
    public StyleProperties(String root, String styleName)
        throws IOException, FileNotFoundException {
        super(computeFileName(root, styleName));
    }

    /**
     * Loads the style from the given URL.
     *
     * @param u java.net.URL
     * @exception FileNotFoundException
     * @exception IOException
     */
    public StyleProperties(URL u) throws java.io.IOException, FileNotFoundException {
        super(u);
    }
	/**
	 * Enumerates the keys that start with "{AreaName}".
	 */
	public java.util.Enumeration areaNames() {
	    return enumerationByPrefix(AREANAME);
	}

    /**
     * Enumerates the colour entries.
     */
	public java.util.Enumeration colours()
	{
		// Matches every key that starts with "{COLOUR_", including "{COLOUR_DEFAULT}" and any
		// custom colour keys.
		return enumerationByPrefix(COLOUR_PREFIX);
	}


    /**
     * @return java.lang.String
     * @param webRootDir java.lang.String
     * @param styleName java.lang.String
     */
    public static String computeFileName(String webRootDir, String styleName) {
        // Example on Windows: root "C:\wf\" and style "blue" give "C:\wf\styles\blue\blue.wfs".
        // The root must end with a separator, because none is added before "styles". A null root
        // becomes the text "null" through String.valueOf.
        return new StringBuffer(String.valueOf(webRootDir))
            .append(STYLES_DIR).append(styleName)
            .append(System.getProperty("file.separator"))
            .append(styleName).append(".").append(STYLE_PROP_EXT).toString();

    }

    /**
     * Create the object which this Properties subclass should return. For example, subclasses
     * 	will override to return themselves instead of BaseProperties. Not static because clients
     *	use this by invoking getProperties on an actual (sub)instance.
     */
    public BaseProperties createNewProperties() throws IOException {
        // Must return this subclass so that callers of getProperties get a StyleProperties.
        return new StyleProperties();
    }
    /**
     * @return java.lang.String
     */
    public String getApplicationAreaLeft() {
        // Integer.parseInt throws NumberFormatException unless the width is a plain integer, so
        // "150px" fails. A missing width defaults to "0", which gives "10".
        int side = Integer.parseInt(this.getAreaWidth("side"));
        side += applicationAreaCalc;
        return String.valueOf(side);
    }
    /**
     * @return java.lang.String
     */
    public String getApplicationAreaTop() {
        // Same rule as the left offset: a header height of 60 gives "70", and a non-integer height
        // throws.
        int top = Integer.parseInt(this.getAreaHeight("header"));
        top += applicationAreaCalc;
        return String.valueOf(top);
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBackground(String area) {
        return getPropertyString(BACKGROUND + area, "");
    }
    /**
     * This version takes a string to insert between the string "url(" and the background path.
     * It is the caller's responsibility to send something that will compile okay with CSS.
     * Here is the general format CSS accepts:
     * background       : <background-color> <background-image> <background-repeat>
    <background-attachment> <background-position>
     * @return java.lang.String
     * @param area java.lang.String
     * @param insertString java.lang.String
     */
    public String getAreaBackground(String area, String insertString) {
        // This string is not lowercased, because toLowerCase returns a new string and the result
        // is discarded. Only the exact lowercase "url(" is matched.
        String s = getAreaBackground(area);
        s.toLowerCase();
        int offset = s.indexOf("url(");
        // Inserts after the first "url(" only. The 4 is the length of "url(". For example,
        // "url(a.gif)" with "/app/" becomes "url(/app/a.gif)". With no "url(", the value is
        // returned unchanged.
        if (s.length() > 0 && offset >= 0) {
            s = s.substring(0, offset + 4) + insertString + s.substring(offset + 4);
        }
        return s;
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBackgroundColour(String area) {
        String s = getPropertyString(BACKGROUNDCOLOUR + area, "");
        // The area key wins. The scrollbar-wide colour is used only when the area key is empty and
        // the area is exactly "currentSegment" or "segment".
        if ((s.length() == 0) && area.equals(SB_CURRENTSEGMENT)) {
            s = getPropertyString(SB_CURRENTSEGMENTCOLOUR, "");
        } else if ((s.length() == 0) && area.equals(SB_SEGMENT)) {
            s = getPropertyString(SB_SEGMENTCOLOUR, "");
        }
        return s;
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBackgroundGraphic(String area) {
        String s = getPropertyString(BACKGROUNDGRAPHIC + area, "");
        // Same precedence for images. Each scrollbar part falls back to its own scrollbar-wide
        // image key, and other areas get "" when unset.
        if ((s.length() == 0) && area.equals(SB_CURRENTSEGMENT)) {
            s = getPropertyString(SB_CURRENTSEGMENTIMAGE, "");
        } else if ((s.length() == 0) && area.equals(SB_SEGMENT)) {
            s = getPropertyString(SB_SEGMENTIMAGE, "");
        } else if ((s.length() == 0) && area.equals(SB_UPARROW)) {
            s = getPropertyString(SB_UPARROWIMAGE, "");
        } else if ((s.length() == 0) && area.equals(SB_DOWNARROW)) {
            s = getPropertyString(SB_DOWNARROWIMAGE, "");
        }
        return s;
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBackgroundGraphicAlignment(String area) {
        return getPropertyString(BACKGROUNDGRAPHICALIGNMENT + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBackgroundGraphicPosition(String area) {
        return getPropertyString(BACKGROUNDGRAPHICPOSITION + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBorderColour(String area) {
        return getPropertyString(BORDERCOLOUR + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBorderStyle(String area) {
        return getPropertyString(BORDER_STYLE + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaBorderWidth(String area) {
        // Defaults to "0" rather than "", so callers get a usable width when none is set.
        return getPropertyString(BORDER_WIDTH + area, "0");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaFile(String area) {
        return getPropertyString(FILESTRING + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaFontAttributes(String area) {
        return getPropertyString(FONTATTRIBUTES + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaFontFace(String area) {
        return getPropertyString(FONTFACENAME + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaFontSize(String area) {
        return getPropertyString(FONTSIZE + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaForegroundColour(String area) {
        return getPropertyString(FOREGROUNDCOLOUR + area, "");
    }
    /**
     * Answer with a CSS background built from colour, alignment, position and graphic,
     * with insertString placed after "url(".
     */
    public String getAreaFullBackground(String area, String insertString) {
        // Wrapped in url(...) only when a graphic exists, so an empty graphic adds no empty url().
        String graphic = "";
        graphic = getAreaBackgroundGraphic(area);
        if (graphic.length() > 0) {
            graphic = "url(" + graphic + ")";
        }
        // Parts are always joined with single spaces, even when empty. Only colour "red" and
        // graphic "a.gif" give "red   url(a.gif)", and an area with nothing set gives "   ". The
        // caller must accept the extra whitespace.
        String s =
            getAreaBackgroundColour(area)
                + " "
                + getAreaBackgroundGraphicAlignment(area)
                + " "
                + getAreaBackgroundGraphicPosition(area)
                + " "
                + graphic;
        // As above, the lowercase result is discarded, so only lowercase "url(" is matched. The
        // insert goes right after that "url(".
        s.toLowerCase();
        int offset = s.indexOf("url(");
        if (s.length() > 0 && offset >= 0) {
            s = s.substring(0, offset + 4) + insertString + s.substring(offset + 4);
        }
        return s;
    }
    /**
     * Answer with a CSS font
     *
     * @param area java.lang.String
     * @return java.lang.String
     */
    public String getAreaFullFont(String area) {
        // Empty parts still leave their separating spaces, for example "Arial  bold" when no size
        // is set.
        String s =
            getAreaFontFace(area)
                + " "
                + getAreaFontSize(area)
                + " "
                + getAreaFontAttributes(area);
        return s;
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaFunctionKey(String area) {
        return getPropertyString(FUNCTIONKEY + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaHeight(String area) {
        // Defaults to "0" so that getApplicationAreaTop can parse it when the height is unset.
        return getPropertyString(HEIGHT + area, "0");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaInheritBackgroundColour(String area) {
        return getPropertyString(INHERITBACKGROUNDCOLOUR + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaInheritBackgroundGraphic(String area) {
        return getPropertyString(INHERITBACKGROUNDGRAPHIC + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaInheritForegroundColour(String area) {
        return getPropertyString(INHERITFOREGROUNDCOLOUR + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaInheritForegroundFont(String area) {
        return getPropertyString(INHERITFOREGROUNDFONT + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaInheritTextIndent(String area) {
        return getPropertyString(INHERITTEXTINDENT + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaText(String area) {
        return getPropertyString(TEXTSTRING + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaTextAlign(String area) {
        return getPropertyString(TEXTALIGN + area, "");
    }
    /**
     * Answer with the area text, or with the area file if no text is set.
     *
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaTextForDisplay(String area) {
        // Text takes priority. The file value is used only when the text is the empty string.
        String s = getAreaText(area);
        if (s.length() == 0) {
            s = getAreaFile(area);
        }
        return s;
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaTextIndent(String area) {
        return getPropertyString(TEXTINDENT + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaVerticalAlign(String area) {
        return getPropertyString(VERTICALALIGN + area, "");
    }
    /**
     * @return java.lang.String
     * @param area java.lang.String
     */
    public String getAreaWidth(String area) {
        // Defaults to "0" so that getApplicationAreaLeft can parse it when the width is unset.
        return getPropertyString(WIDTH + area, "0");
    }
    /**
     * @return java.lang.String
     */
    public String getBasedStyleName() {
        return getPropertyString(BASEDSTYLENAME, "");
    }
    /**
     * @return java.lang.String
     * @param colour java.lang.String
     */
    public String getColourBackgroundColour(String colour) {
        // Colour entries use the same key scheme as areas, with the colour name as the area
        // suffix. The same scrollbar fallback rules apply.
        return getAreaBackgroundColour(colour);
    }
    /**
     * @return java.lang.String
     * @param colour java.lang.String
     */
    public String getColourFontAttributes(String colour) {
        return getAreaFontAttributes(colour);
    }
    /**
     * @return java.lang.String
     * @param colour java.lang.String
     */
    public String getColourFontFace(String colour) {
        return getAreaFontFace(colour);
    }
    /**
     * @return java.lang.String
     * @param colour java.lang.String
     */
    public String getColourFontSize(String colour) {
        return getAreaFontSize(colour);
    }
    /**
     * @return java.lang.String
     * @param colour java.lang.String
     */
    public String getColourForegroundColour(String colour) {
        return getAreaForegroundColour(colour);
    }
    /**
     * Answer with the first area tied to command keys, or null if there is none.
     */
    public String getCommandKeyIncludedArea() {
        Vector cmdKeysAreas = null;
        cmdKeysAreas = getCommandKeyIncludedAreas();
        // Never null, because getCommandKeyIncludedAreas always returns a Vector. Null here means
        // no area is flagged.
        if (cmdKeysAreas.size() > 0) {
            return (String) cmdKeysAreas.elementAt(0);
        }
        return null;
    }
    /**
     * Answer with the areas tied to command keys in this style's layout.
     */
    public Vector getCommandKeyIncludedAreas() {
        // Uses this style's "{LayoutName}" value, which is "" when unset.
        String layout = getLayoutName();
        return getCommandKeyIncludedAreas(layout);

    }
    /**
     * Answer with the areas of the given layout whose function key flag is "Y".
     */
    public Vector getCommandKeyIncludedAreas(String layoutName) {
        Vector cmdKeysAreas = new Vector();
        LayoutProperties layoutProp = null;
        // Any failure to load the layout gives an empty result rather than an exception. Only a
        // console line records the failure.
        try {
            layoutProp = new LayoutProperties(layoutName);
        } catch (Exception e) {
            System.out.println("Exception when constructing Layout Properties");
        }

        if (layoutProp != null) {

            String area = null;
            for (Enumeration areas = layoutProp.layoutAreaNames();
                areas.hasMoreElements();
                ) {
                area = (String) areas.nextElement();
                // A case-sensitive exact match, so "y" or " Y" does not count. Order follows the
                // layout's area enumeration.
                if (getAreaFunctionKey(area).equals("Y")) {
                    cmdKeysAreas.addElement(area);
                }
            }
            return (cmdKeysAreas);

        }
        return (cmdKeysAreas);

    }
    /**
     * @return java.lang.String
     */
    public String getLayoutName() {
        return getPropertyString(LAYOUTNAME, "");
    }
    /**
     * Answer with the styles directory under the install directory.
     */
    public static String getPropertiesPath() {
        // Like computeFileName, this relies on the install dir ending with a separator.
        return new StringBuffer(String.valueOf(getInstallDir())).append(STYLES_DIR).toString();
    }
    /**
     * @return java.lang.String
     */
    public String getPushbuttonTableArguments() {
        return getPropertyString(PUSHBUTTON_TABLE_ARGUMENTS, "");
    }
    /**
     * @return int
     */
    public int getRepeat() {
        return repeat;
    }
    /**
     * @return java.lang.String
     */
    public String getServicePackLevel() {
        return getPropertyString(SPLEVEL, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarCurrentSegmentColour() {
        return getPropertyString(SB_CURRENTSEGMENTCOLOUR, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarCurrentSegmentImage() {
        return getPropertyString(SB_CURRENTSEGMENTIMAGE, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarDownArrowImage() {
        return getPropertyString(SB_DOWNARROWIMAGE, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarHeight() {
        return getPropertyString(SB_HEIGHT, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarHorizontalPosition() {
        return getPropertyString(SB_HORIZONTAL_POSITION, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarOverridingClass() {
        return getPropertyString(SB_OVERRIDINGCLASS, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarSegmentColour() {
        return getPropertyString(SB_SEGMENTCOLOUR, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarSegmentImage() {
        return getPropertyString(SB_SEGMENTIMAGE, "");
    }
    /**
     * @return java.lang.String
     */
    public String getScrollbarUpArrowImage() {
        return getPropertyString(SB_UPARROWIMAGE, "");
    }
    /**
     * @return java.lang.String
     */
    public String getSoundFile() {
        return getPropertyString(SOUNDFILE, "");
    }
    /**
     * @return java.lang.String
     */
    public String getStyleDescription() {
        return super.getDescription();
    }
    /**
     * @return java.lang.String
     */
    public String getStyleName() {
        return super.getName();
    }
    /**
     * Answer with a vector of known style objects.
     */
    public static Vector getStyles() {
        // Collects every ".wfs" file under the styles directory. Each path found is then passed to
        // the single-string constructor, which treats it as a style name.
        Vector paths =
            getObjectFileNames(
                getPropertiesPath(),
                new WebFacingFileFilter(STYLE_PROP_EXT));
        Vector objects = new Vector();
        for (int i = 0; i < paths.size(); i++) {
            // A style that fails to load is left out silently, so the result may be shorter than
            // the list of paths, or empty.
            try {
                objects.addElement(new StyleProperties((String) paths.elementAt(i)));
            } catch (Exception e) {
            }
        }
        return objects;
    }
    /**
     * @return java.lang.String
     */
    public String getStyleText() {
        return getPropertyString(TEXTSTRING, "");
    }
    /**
     * Answer if the current named area is tied into a command key sequence
     */
    public boolean isCommandKeyArea(String name) {
        boolean found = false;
        // Reloads the layout on every call. An empty or failed layout gives false. A null name
        // throws NullPointerException once any area is found.
        Vector v = getCommandKeyIncludedAreas();
        if (v != null && v.size() > 0) {
            for (int i = 0; i < v.size() && !found; i++) {
                if (name.equals((String) v.elementAt(i))) {
                    found = true;
                }
            }
        }
        return found;
    }
    /**
     * @return boolean
     */
    public boolean isFlyover() {
        // The value is trimmed and compared without regard to case, so " TRUE " counts as true.
        // Any other value, or no value, is false.
        if (getPropertyString(PB_FLYOVER, "").trim().compareToIgnoreCase("true") == 0) {
            return true;
        }
        return false;
    }
    /**
     * @return boolean true if the direction is vertical, false if horizontal
     */
    public boolean isVertical() {
        return _direction;
    }
    /**
     * @param name java.lang.String
     * @param graphicname java.lang.String
     */
    public void setAreaBackground(String name, String graphicname) {
        setPropertyString(BACKGROUND + name, graphicname);
    }
    /**
     * @param name java.lang.String
     * @param colour java.lang.String
     */
    public void setAreaBackgroundColour(String name, String colour) {
        setPropertyString(BACKGROUNDCOLOUR + name, colour);
    }
    /**
     * @param name java.lang.String
     * @param graphicname java.lang.String
     */
    public void setAreaBackgroundGraphic(String name, String graphicname) {
        setPropertyString(BACKGROUNDGRAPHIC + name, graphicname);
    }
    /**
     * @param name java.lang.String
     * @param graphicAlign java.lang.String
     */
    public void setAreaBackgroundGraphicAlignment(
        String name,
        String graphicAlign) {
        setPropertyString(BACKGROUNDGRAPHICALIGNMENT + name, graphicAlign);
    }
    /**
     * @param name java.lang.String
     * @param graphicPos java.lang.String
     */
    public void setAreaBackgroundGraphicPosition(
        String name,
        String graphicPos) {
        setPropertyString(BACKGROUNDGRAPHICPOSITION + name, graphicPos);
    }
    /**
     * @param name java.lang.String
     * @param colour java.lang.String
     */
    public void setAreaBorderColour(String name, String colour) {
        setPropertyString(BORDERCOLOUR + name, colour);
    }
    /**
     * @param name java.lang.String
     * @param filestring java.lang.String
     */
    public void setAreaFile(String name, String filestring) {
        setPropertyString(FILESTRING + name, filestring);
    }
    /**
     * @param name java.lang.String
     * @param fontattributes java.lang.String
     */
    public void setAreaFontAttributes(String name, String fontattributes) {
        setPropertyString(FONTATTRIBUTES + name, fontattributes);
    }
    /**
     * @param name java.lang.String
     * @param fontfacename java.lang.String
     */
    public void setAreaFontFace(String name, String fontfacename) {
        setPropertyString(FONTFACENAME + name, fontfacename);
    }
    /**
     * @param name java.lang.String
     * @param fontsize java.lang.String
     */
    public void setAreaFontSize(String name, String fontsize) {
        setPropertyString(FONTSIZE + name, fontsize);
    }
    /**
     * @param name java.lang.String
     * @param colour java.lang.String
     */
    public void setAreaForegroundColour(String name, String colour) {
        setPropertyString(FOREGROUNDCOLOUR + name, colour);
    }
    /**
     * @param name java.lang.String
     * @param keystring java.lang.String
     */
    public void setAreaFunctionKey(String name, String keystring) {
        setPropertyString(FUNCTIONKEY + name, keystring);
    }
    /**
     * @param name java.lang.String
     * @param heightstring java.lang.String
     */
    public void setAreaHeight(String name, String heightstring) {
        setPropertyString(HEIGHT + name, heightstring);
    }
    /**
     * @param name java.lang.String
     * @param flag java.lang.String
     */
    public void setAreaInheritBackgroundColour(String name, String flag) {
        setPropertyString(INHERITBACKGROUNDCOLOUR + name, flag);
    }
    /**
     * @param name java.lang.String
     * @param flag java.lang.String
     */
    public void setAreaInheritBackgroundGraphic(String name, String flag) {
        setPropertyString(INHERITBACKGROUNDGRAPHIC + name, flag);
    }
    /**
     * @param name java.lang.String
     * @param flag java.lang.String
     */
    public void setAreaInheritForegroundColour(String name, String flag) {
        setPropertyString(INHERITFOREGROUNDCOLOUR + name, flag);
    }
    /**
     * @param name java.lang.String
     * @param flag java.lang.String
     */
    public void setAreaInheritForegroundFont(String name, String flag) {
        setPropertyString(INHERITFOREGROUNDFONT + name, flag);
    }
    /**
     * @param name java.lang.String
     * @param flag java.lang.String
     */
    public void setAreaInheritTextIndent(String name, String flag) {
        setPropertyString(INHERITTEXTINDENT + name, flag);
    }
    /**
     * @param name java.lang.String
     * @param textstring java.lang.String
     */
    public void setAreaText(String name, String textstring) {
        setPropertyString(TEXTSTRING + name, textstring);
    }
    /**
     * @param name java.lang.String
     * @param string java.lang.String
     */
    public void setAreaTextAlign(String name, String string) {
        setPropertyString(TEXTALIGN + name, string);
    }
    /**
     * @param name java.lang.String
     * @param string java.lang.String
     */
    public void setAreaTextIndent(String name, String string) {
        setPropertyString(TEXTINDENT + name, string);
    }
    /**
     * @param name java.lang.String
     * @param string java.lang.String
     */
    public void setAreaVerticalAlign(String name, String string) {
        setPropertyString(VERTICALALIGN + name, string);
    }
    /**
     * @param name java.lang.String
     * @param widthstring java.lang.String
     */
    public void setAreaWidth(String name, String widthstring) {
        setPropertyString(WIDTH + name, widthstring);
    }
    /**
     * @param basedStyleName java.lang.String
     */
    public void setBasedStyleName(String basedStyleName) {
        setPropertyString(BASEDSTYLENAME, basedStyleName);
    }
    /**
     * @param colour java.lang.String
     * @param backgroundcolour java.lang.String
     */
    public void setColourBackgroundColour(
        String colour,
        String backgroundcolour) {
        setAreaBackgroundColour(colour, backgroundcolour);
    }
    /**
     * @param color java.lang.String
     * @param fontattributes java.lang.String
     */
    public void setColourFontAttributes(String color, String fontattributes) {
        setAreaFontAttributes(color, fontattributes);
    }
    /**
     * @param colour java.lang.String
     * @param fontfacename java.lang.String
     */
    public void setColourFontFace(String colour, String fontfacename) {
        setAreaFontFace(colour, fontfacename);
    }
    /**
     * @param colour java.lang.String
     * @param fontsize java.lang.String
     */
    public void setColourFontSize(String colour, String fontsize) {
        setAreaFontSize(colour, fontsize);
    }
    /**
     * @param colour java.lang.String
     * @param foregroundcolour java.lang.String
     */
    public void setColourForegroundColour(
        String colour,
        String foregroundcolour) {
        setAreaForegroundColour(colour, foregroundcolour);
    }
    /**
     * sets direction to horizontal
     */
    public void setHorizontal() {
        _direction = false;
    }
    /**
     * @param layoutname java.lang.String
     */
    public void setLayoutName(String layoutname) {
        setPropertyString(LAYOUTNAME, layoutname);
    }
    /**
     * @param new_repeat int
     */
    public void setRepeat(int new_repeat) {
        repeat = new_repeat;
    }
    /**
     * @param colour java.lang.String
     */
    public void setScrollbarCurrentSegmentColour(String colour) {
        setPropertyString(SB_CURRENTSEGMENTCOLOUR, colour);
    }
    /**
     * @param image java.lang.String
     */
    public void setScrollbarCurrentSegmentImage(String image) {
        setPropertyString(SB_CURRENTSEGMENTIMAGE, image);
    }
    /**
     * @param image java.lang.String
     */
    public void setScrollbarDownArrowImage(String image) {
        setPropertyString(SB_DOWNARROWIMAGE, image);
    }
    /**
     * @param height integer height of scrollbar
     */
    public void setScrollbarHeight(int height) {
        // Stored as plain decimal text, so 12 becomes "12" with no unit.
        setPropertyString(SB_HEIGHT, Integer.toString(height));
    }
    /**
     * @param height height of the scroll bar as a pixel string
     */
    public void setScrollbarHeight(String height) {
        setPropertyString(SB_HEIGHT, height);
    }
    /**
     * @param position integer horizontal position of scrollbar
     */
    public void setScrollbarHorizontalPosition(int position) {
        setPropertyString(SB_HORIZONTAL_POSITION, Integer.toString(position));
    }
    /**
     * @param position horizontal position of the scroll bar as a string
     */
    public void setScrollbarHorizontalPosition(String position) {
        setPropertyString(SB_HORIZONTAL_POSITION, position);
    }
    /**
     * @param className java.lang.String
     */
    public void setScrollbarOverridingClass(String className) {
        setPropertyString(SB_OVERRIDINGCLASS, className);
    }
    /**
     * @param colour java.lang.String
     */
    public void setScrollbarSegmentColour(String colour) {
        setPropertyString(SB_SEGMENTCOLOUR, colour);
    }
    /**
     * @param image java.lang.String
     */
    public void setScrollbarSegmentImage(String image) {
        setPropertyString(SB_SEGMENTIMAGE, image);
    }
    /**
     * @param image java.lang.String
     */
    public void setScrollbarUpArrowImage(String image) {
        setPropertyString(SB_UPARROWIMAGE, image);
    }
    /**
     * @param String level
     */
    public void setServicePackLevel(String level) {
        setPropertyString(SPLEVEL, level);
    }
    /**
     * @param soundfile java.lang.String
     */
    public void setSoundFile(String soundfile) {
        setPropertyString(SOUNDFILE, soundfile);
    }
    /**
     * @param textstring java.lang.String
     */
    public void setStyleDescription(String textstring) {
        super.setDescription(textstring);
    }
    /**
     * @param textstring java.lang.String
     */
    public void setStyleName(String textstring) {
        super.setName(textstring);
    }
    /**
     * @param textstring java.lang.String
     */
    public void setStyleText(String textstring) {
        setPropertyString(TEXTSTRING, textstring);
    }
    /**
     * set direction to vertical
     */
    public void setVertical() {
        _direction = true;
    }
    /**
     * Stores this property set with the given file name. Sets read-only to false.
     *
     * @param newOutputFileName java.lang.String
     * @exception java.io.IOException
     */
    public void storeAs(String newOutputFileName) throws IOException {
        // Writes under the install directory. See the two-argument form for the path rules.
        storeAs(getInstallDir(), newOutputFileName);
    }
    /**
     * 	@param newRoot String
     * 	@param newOutputFileName String
     */
    public void storeAs(String newRoot, String newOutputFileName)
        throws IOException {
        // Cleared first so that the write in BaseProperties is not refused for a set loaded as
        // read-only.
        setReadOnly(false);
        // Builds <root>styles<sep><name>, which is the folder computeFileName places the .wfs file
        // in.
        String filePathName =
            new StringBuffer(String.valueOf(newRoot)).append(STYLES_DIR).append(
                newOutputFileName).toString();
        java.io.File file = new java.io.File(filePathName);
        // Creates any missing parent folders as well. Without this, writing <name>.wfs into a new
        // style folder would fail.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The final file is <root>styles<sep><name><sep><name>.wfs, the same layout the
        // constructors read.
        super.storeAs(computeFileName(newRoot, newOutputFileName));
    }
}
