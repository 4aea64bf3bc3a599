/*
 * Maps objects between a command's input and output beans and a shared list of mapped objects,
 * passed along in the command event. beforeExecute copies the list from the event property
 * "__ComIbmIvjEabCommand_MappedObjects", passes the input to its registered IMapper, then asks the
 * parent command to check its input state. afterExecute asks the output's IMapper for new beans,
 * appends them to the list and writes the list back under the same property, where another
 * primitive sharing the event can read it. Every setter fires a bound property event, and execute
 * does nothing.
 */
package com.ibm.ivj.eab.command;

import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.ivj.eab.mapper.IMapper;
import com.ibm.ivj.eab.util.BeanDumper;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * State carries from beforeExecute into afterExecute. beforeExecute rebuilds or clears
 * fieldMappedObjects, and afterExecute extends and publishes it.
 */
public class CommandMappingPrimitive implements ICommandPrimitive
{
  final static String copyright = "(c) Copyright IBM Corporation 1998.";
  
  /**
   * Every setter sends its change through this, and the add and remove listener methods change its
   * listener list.
   */
  protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
  
  public CommandMappingPrimitive()
  {
    super();   
  }
  
  /**
   * Stays null until something is added or setMappedObjects runs. Null means "nothing mapped":
   * getMappedObjects then returns null, and afterExecute leaves the event property untouched.
   */
  private Vector fieldMappedObjects = null;
  private Object fieldInput = null;
  private Object fieldOutput = null;
  /**
   * Keys are the input or output objects themselves, found through their equals and hashCode. A
   * Hashtable rejects nulls, so the add method filters them out first.
   */
  private Hashtable objectMapperAssociations = new Hashtable();
  private Command fieldParentCommand = null;

  /**
   * Creates the vector on first use. Duplicates are kept, so the same bean added twice appears
   * twice.
   */
  private void addMappedObject(Object bean)
  {
    if (fieldMappedObjects == null)
    {
      fieldMappedObjects = new Vector();
    }
    fieldMappedObjects.addElement(bean);
  }

  /**
   * The enumeration must not be null. It is read to its end, and each element is appended in
   * order.
   */
  private void addMappedObjects(Enumeration objs)
  {
    while(objs.hasMoreElements())
    {
      addMappedObject(objs.nextElement());
    }
  }

  /**
   * A null key or mapper is ignored without error, and a key already present gets the new mapper.
   * The field dump runs only at trace level exactly 3, while the two hooks dump at 3 and above.
   */
  public void addObjectMapperAssociation(Object key, IMapper value)
  {
    int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".addObjectMapperAssociation()]");
    }
    
    if (traceLevel == 3)
    {      
      //print the original values of the fields
      RuntimeContext.getCurrent().getRASService().logTraceInfo(toString());
    }
        
    if (key != null && value != null)
    {
      objectMapperAssociations.put(key, value);
    }
    
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".addObjectMapperAssociation()]");
    }
    
  }
  /**
   * Add a PropertyChangeListener to the listener list.
   * The listener is registered for all properties.
   *
   * @param listener The PropertyChangeListener to be added
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    propertyChange.addPropertyChangeListener(listener);
  }

  /**
   * Example: if beforeExecute took [a] from the event and the output's mapper returns b and c, the
   * event ends up holding the vector [a, b, c].
   */
  public void afterExecute(CommandEvent commandEvent) 
  {
    int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".afterExecute(CommandEvent)]");
    }
    
    if (traceLevel >= 3)
    {          
      //print the original values of the fields
      RuntimeContext.getCurrent().getRASService().logTraceInfo(toString());
    }
    
    Enumeration newMappedObjects = null;
    // The output needs a mapper only when it is non-null and registered. Otherwise the list passes
    // through unchanged.
    if (getOutput() != null && objectMapperAssociations.containsKey(getOutput()))
    {      
      IMapper mapper = (IMapper) objectMapperAssociations.get(getOutput());
      newMappedObjects = mapper.mapToOutputBeans(getOutput());
    }
      
    if (newMappedObjects != null)
    {
      addMappedObjects(newMappedObjects);
    }
    
    // The event gets this primitive's own vector, not a copy. With nothing mapped, any earlier
    // value in the event is left as it was.
    if (fieldMappedObjects != null)
    {
      commandEvent.setPropertyNamed("__ComIbmIvjEabCommand_MappedObjects", fieldMappedObjects);
    }
    
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".afterExecute(CommandEvent)]");
    }
  }

  public void beforeExecute(CommandEvent commandEvent) 
  {
    int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".beforeExecute(CommandEvent)]");
    }
    
    if (traceLevel >= 3)
    {                
      //print the original values of the fields
      RuntimeContext.getCurrent().getRASService().logTraceInfo(toString());
    }
        
    // Any non-Vector value under this name throws a ClassCastException here.
    Vector mappedObjects = (Vector)commandEvent.getPropertyNamed("__ComIbmIvjEabCommand_MappedObjects");
    if (mappedObjects != null)
    {
      // Copies the elements into a fresh vector, so appends made in afterExecute do not change the
      // vector the event held before.
      setMappedObjects(mappedObjects.elements());
    }
    else
    {
      // Clearing matters: without it, objects from an earlier run would be published again by
      // afterExecute.
      fieldMappedObjects = null;
    }
    
    if (getInput() != null && objectMapperAssociations.containsKey(getInput()))
    {      
      IMapper mapper = (IMapper) objectMapperAssociations.get(getInput());
      mapper.mapFromOutputBeans(getInput());
    }
    
    // The parent command must be set before execution, or this throws a NullPointerException. It
    // runs after the input mapping, so the check sees the mapped input.
    getParentCommand().checkInputState();
    
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".beforeExecute(CommandEvent)]");
    }
  }

  public void execute() {}
  /**
   * Reports a bound property update to any registered listeners.
   * No event is fired if old and new are equal and non-null.
   *
   * @param propertyName The programmatic name of the property that was changed.
   * @param oldValue The old value of the property.
   * @param newValue The new value of the property.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    propertyChange.firePropertyChange(propertyName, oldValue, newValue);
  }

  public Object getInput() {

    return fieldInput;
  }

  /**
   * Each call returns a new enumeration over the live vector. It returns null, not an empty
   * enumeration, when nothing is mapped.
   */
  public Enumeration getMappedObjects() {
    if (fieldMappedObjects == null)
    {
      return null;
    }
    else
    {
      return fieldMappedObjects.elements();
    }
  }

  public Object getOutput() {

    return fieldOutput;
  }

  public Command getParentCommand() {

    return fieldParentCommand;
  }
  
  /**
   * A null or unregistered key is a no-op.
   */
  public void removeObjectMapperAssociation(Object key)
  {
    int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".removeObjectMapperAssociation()]");
    }
    
    if (traceLevel == 3)
    {      
      //print the original values of the fields
      RuntimeContext.getCurrent().getRASService().logTraceInfo(toString());
    }
        
    if (key != null && objectMapperAssociations.containsKey(key))
    {
      objectMapperAssociations.remove(key);
    }
    
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" + hashCode() + ".removeObjectMapperAssociation()]");
    }
  }
  
  /**
   * Remove a PropertyChangeListener from the listener list.
   * This removes a PropertyChangeListener that was registered
   * for all properties.
   *
   * @param listener The PropertyChangeListener to be removed
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    propertyChange.removePropertyChangeListener(listener);
  }

  public void setInput(Object input) {
    
    Object oldValue = fieldInput;
    
    fieldInput = input;
    
    firePropertyChange("input", oldValue, input);
  }

  /**
   * Always installs a new vector, so an empty enumeration leaves an empty list rather than null.
   * PropertyChangeSupport compares old and new with equals, and Vector equality compares elements,
   * so replacing [a] with [a] fires no event.
   */
  public void setMappedObjects(Enumeration mappedObjects) {
    
    Vector oldValue = fieldMappedObjects;
    
    fieldMappedObjects = new Vector();
    addMappedObjects(mappedObjects);
    
    firePropertyChange("mappedObjects", oldValue, fieldMappedObjects);
  }

  public void setOutput(Object output) {
    
    Object oldValue = fieldOutput;
    
    fieldOutput = output;
    
    firePropertyChange("output", oldValue, output);
  }

  public void setParentCommand(Command parentCommand) {
    
    Command oldValue = fieldParentCommand;
    
    fieldParentCommand = parentCommand;
    
    firePropertyChange("parentCommand", oldValue, parentCommand);
  }

  /**
   * Builds a multi-line trace dump of the fields. BeanDumper's shared indentation is set to eight
   * spaces for input and output, then four for the remaining fields.
   */
  public String toString()
  {
    String dumpString = "";
    String indent     = "    ";
    
    try
    {
      StringWriter strwrtr= new StringWriter();
      
      if (strwrtr == null)
      {
        return dumpString;
      }
      
      PrintWriter pwrtr= new PrintWriter(strwrtr, true);
      
      if (pwrtr == null)
      {
        return dumpString;
      }
      
      pwrtr.println(indent + "[com.ibm.ivj.eab.command.CommandMappingPrimitive]");
      
      // Grows the indent from four spaces to eight for the nested field values.
      indent += "    ";
      BeanDumper.setIndentation(indent);
      
      pwrtr.println("      fieldInput: ");
      pwrtr.println(indent + "[" + BeanDumper.toString(fieldInput) + indent + "]");
      
      pwrtr.println("      fieldOutput: ");
      pwrtr.println(indent + "[" + BeanDumper.toString(fieldOutput) + indent + "]");
      
      pwrtr.println("      objectMapperAssociations: ");
      // substring(4) trims the eight-space indent back to four.
      BeanDumper.setIndentation(indent.substring(4));
      if (objectMapperAssociations !=null)
      {
        pwrtr.println(indent + "[" + objectMapperAssociations.toString() + indent + "]");
      }
      else
      {
        pwrtr.println(indent + "null" + indent + "]");
      }
      
      pwrtr.println("      fieldMappedObjects: ");
      if (fieldMappedObjects !=null)
      {
        pwrtr.println(indent + "[" + fieldMappedObjects.toString() + indent + "]");
      }
      else
      {
        pwrtr.println(indent + "null" + indent + "]");
      }
      
      dumpString = strwrtr.toString();
    }
    catch (Exception e)
    {
      // fall back to whatever has been dumped so far
    }
    
    return dumpString;    
  }
}
