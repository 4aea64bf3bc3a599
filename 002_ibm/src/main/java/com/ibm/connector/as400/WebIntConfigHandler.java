package com.ibm.connector.as400;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This class reads the context parameters from the config file for web projects.
 */
public class WebIntConfigHandler extends DefaultHandler
{
  protected static final String CTX_HOSTNAME = "WDT_HOSTNAME";
  protected static final String CTX_USERID = "WDT_USERID";
  protected static final String CTX_PASSWORD = "WDT_PASSWORD";
  protected static final String CTX_RUNTIMELIB = "WDT_RUNTIMELIB";  

  private XMLReader _parser = null;
  private String _strCtxKey = null;
  private String _strCtxVal = null;
  private Hashtable _ctxHash = new Hashtable();

  private Stack _targetStack = new Stack();

  private static final String PARAM_NAME  = "/web-app/context-param/param-name";
  private static final String PARAM_VALUE = "/web-app/context-param/param-value";

  private StringBuffer _strSearchBuffer = new StringBuffer();
  private StringBuffer _strNameBuffer = new StringBuffer();
  private StringBuffer _strValueBuffer = new StringBuffer();

  private boolean _bInParamName = false;
  private boolean _bInParamValue = false;
  
  /**
   * The following methods are the event handlers for the SAX Parser.
   */  
  public WebIntConfigHandler()
  {
    // Create a SAX parser and set local event handler to be the content handler.
    try
    {
      // If creation fails, _parser stays null and a later parse call reports an error instead
      // of parsing.
      _parser = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
      _parser.setContentHandler(this) ;
      // Do not resolve external entities or load external DTDs.
      _parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // With external entities and DTD loading turned off, parsing needs no network or file access
      // beyond the config file itself.
      _parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      _parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (SAXException saxe)
    {
      System.out.println(" ERROR : Unable to initialize WebIntConfigHandler.");
      saxe.printStackTrace();
    }    
  }

  /**
   * Method called by a parser - body of element.
   */
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    // SAX can deliver the text of one element in several chunks, so the text is appended here and
    // read only in endElement.
    if (_bInParamName)
    {
      _strNameBuffer.append(ch, start, length);
    }
    else if (_bInParamValue)
    {
      _strValueBuffer.append(ch, start, length);
    }
  }

  /**
   * Method called by a parser at the end of element.
   */
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    

    // Every endElement pops what startElement pushed, so the stack depth tracks the current
    // nesting.
    _targetStack.pop(); // decrement stack

    // The flags are cleared at the end of whichever element closes next. Since only leaf elements
    // set them, that is the param-name or param-value element itself.
    if (_bInParamName)
    {
      _bInParamName = false;
      _strCtxKey = _strNameBuffer.toString();
      _strNameBuffer.setLength(0);

    }
    else if (_bInParamValue)
    {
      _bInParamValue = false;
      // A param-value is stored only after a param-name has been seen. A key is consumed by one
      // value, and a repeated key overwrites the earlier entry in the hashtable.
      if (_strCtxKey != null)
      {
        _strCtxVal = _strValueBuffer.toString();
        // The value buffer is cleared only when the value is stored. A value with no key before it
        // stays in the buffer and is prepended to the next value.
        _strValueBuffer.setLength(0);
        _ctxHash.put(_strCtxKey, _strCtxVal);
        _strCtxKey = null;
      }
    }
  }

  /**
   * Get context value
   */
  protected String getContextValue(String index)
  {
    // Returns null when the key was never found in the file.
    return (String) _ctxHash.get(index);
  }

  /**
   * Method called by a parser - whitespace.
   */
  public void ignorableWhitespace(char[] ch, int start, int length)
    throws SAXException
  {
    // Whitespace inside a name or value is kept, so a key with surrounding spaces will not match
    // the WDT_ constants.
    if (_bInParamName)
    {
      _strNameBuffer.append(ch, start, length);
    }
    else if (_bInParamValue)
    {
      _strValueBuffer.append(ch, start, length);
    }
  }

  /**
   * Method to test the parser.
   */
  public static void main(String[] args)
  {
    if (args.length != 1)
    {
      System.err.println("Usage: WebIntConfigHandler <filename>");
      System.exit(1);
    }

    final String x1 = CTX_HOSTNAME;
    final String x2 = CTX_USERID;
    final String x3 = CTX_PASSWORD;
    final String x4 = CTX_RUNTIMELIB;

    WebIntConfigHandler me = new WebIntConfigHandler();
    me.parse(args[0]);

    System.out.println(x1 + " = " + me.getContextValue(x1));
    System.out.println(x2 + " = " + me.getContextValue(x2));
    System.out.println(x3 + " = " + me.getContextValue(x3));
    System.out.println(x4 + " = " + me.getContextValue(x4));
    
  }

  /**
   * Method called to parse config file for web project.
   */
  protected void parse(InputStream file)
  {
    try
    {
      if (_parser == null)
      {
        System.out.println(" ERROR : Unable to read WebInt Config file.");
        return;
      }
      _parser.parse(new InputSource(file));
    }
    catch (SAXException saxe)
    {
      System.out.println(" ERROR : Unable to read WebInt Config file.");
      saxe.printStackTrace();
    }
    catch (IOException ioe)
    {
      System.out.println(" ERROR : Unable to read WebInt Config file.");
      ioe.printStackTrace();
    }

  }
  
  /**
   * Method called to parse config file for web project.
   */
  protected void parse(String file)
  {
    try
    {
      if (_parser == null)
      {
        System.out.println(" ERROR : Unable to read WebInt Config file.");
        return;
      }
      _parser.parse(file);
    }
    catch (SAXException saxe)
    {
      saxe.printStackTrace();
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
  }

  /**
   * Method called by a parser at the start of element.
   */
  public void startElement(String uri, String localName, String qName, 
                           Attributes atts)
  {
    _targetStack.push(localName); // increment stack
    
    testParam();
  }

  /**
   * Method to test for WDT entry.
   * Sets the matching flag when the current element is a context
   * param-name or param-value.
   */
  private void testParam()
  {
    int stacksize = _targetStack.size();

    // Only depth 3 matters, for example web-app, context-param, param-name. A param-name nested
    // deeper or shallower is ignored.
    if (stacksize == 3)
    {
      _strSearchBuffer.setLength(0);

      // string consisting of the items in stack
      for (int i = 0; i < stacksize; i++) 
      {
        // Built from local names, so a prefixed qName still matches as long as its local name
        // does.
        _strSearchBuffer.append("/" + _targetStack.elementAt(i));
      }

      if(_strSearchBuffer.toString().equals(PARAM_NAME))
      {
        _bInParamName = true;
        return;
      }
      else if(_strSearchBuffer.toString().equals(PARAM_VALUE))
      {
        _bInParamValue = true;
      }
    }
  }
}
