package com.ibm.ivj.eab.command;

import com.ibm.connector.infrastructure.RuntimeContext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Primitive that carries one object across commands through the event property named for objects,
 * either as the input it receives or the output it passes on.
 */
public class CommandObjectTransferPrimitive implements com.ibm.ivj.eab.command.ICommandPrimitive
{
  final static String copyright = "(c) Copyright IBM Corporation 1998.";
  
  public CommandObjectTransferPrimitive()
  {
    super();
  }
  
  private Object fieldInput = null;
  protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
  private Object fieldOutput = null;
  private boolean fieldInternalBeforeAfter = false;
  private Command fieldParentCommand = null;
  private boolean fieldIsInputVariableBean = false;
  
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
  
  public void afterExecute(CommandEvent commandEvent)
  {
    int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("->  [" + toString() + ".afterExecute(CommandEvent)]");
    }
    
    Object obj = null;
    
    // In internal mode the input is published after execution; otherwise the output is published.
    if (getInternalBeforeAfter())
    {
      obj = getInput();
    }
    else
    {
      obj = getOutput();
      try
      {
        // An input that was picked up from the event is cleared, so the next run can accept a new
        // object from the event.
        if (fieldIsInputVariableBean)
        {
          // setInput(null) always takes the reset branch, so the input becomes null here.
          setInput(null);
          fieldIsInputVariableBean = false;
        }
      }
      catch (NullPointerException npe)
      {
      }
    }
    // Nothing is put on the event when the chosen object is null, leaving any earlier value in
    // place.
    if (obj != null)
    {
      commandEvent.setPropertyNamed("__ComIbmIvjEabCommand_Object", obj);
    }
    
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-  [" + toString() + ".afterExecute(CommandEvent)]");
    }
  }

  public void beforeExecute(CommandEvent commandEvent)
  {
    int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("->  [" + toString() + ".beforeExecute(CommandEvent)]");
    }
    
    Object obj = commandEvent.getPropertyNamed("__ComIbmIvjEabCommand_Object");
    
    if (obj != null)
    {
      if (!getInternalBeforeAfter())
      {
        try
        {
          // A null parent command throws NullPointerException, which is swallowed, so the object
          // is then not taken as input.
          getParentCommand().checkTriggerState(obj);
          // An input set explicitly is kept; only an empty input is filled from the event and
          // marked as coming from it.
          if (getInput() == null)
          {
            setInput(obj);
            fieldIsInputVariableBean = true;
          }
        }
        catch (NullPointerException npe)
        {
        }
      }
      else
      {
        Object currentOutput = getOutput();
        // An existing output is never overwritten by the event object.
        if (currentOutput == null)
        {
          try
          {
            setOutput(obj);
          }
          catch (java.lang.ClassCastException cce)
          {
            throw new InvalidTriggerStateException();
          }
        }
      }
    }
    
    if (traceLevel >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<-  [" + toString() + ".beforeExecute(CommandEvent)]");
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

  public boolean getInternalBeforeAfter() {

    return fieldInternalBeforeAfter;
  }

  public Object getOutput() {

    return fieldOutput;
  }

  public Command getParentCommand() {

    return fieldParentCommand;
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

  /**
   * Replaces a non-null input only with an object of the same class.
   */
  public void setInput(Object input) {
    // When both the old and new values are non-null and their classes differ, the call is silently
    // ignored and no event fires.
    if (input!=null && fieldInput != null)
    {
      if (input.getClass() == fieldInput.getClass())
      {
        Object oldValue = fieldInput;
        
        fieldInput = input;
        
        firePropertyChange("input", oldValue, input);
      }
    }
    else
    {
      Object oldValue = fieldInput;
      
      fieldInput = input;
      
      firePropertyChange("input", oldValue, input);
    }
  }

  public void setInternalBeforeAfter(boolean internalBeforeAfter) {

    boolean oldValue = fieldInternalBeforeAfter;

    fieldInternalBeforeAfter = internalBeforeAfter;

    // The event is fired under the name "firstLevel", not "internalBeforeAfter", so listeners must
    // use that name.
    firePropertyChange("firstLevel", new Boolean(oldValue), new Boolean(fieldInternalBeforeAfter));
  }

  public void setOutput(Object output) {
    
    Object oldValue = fieldOutput;
    
    fieldOutput = output;
    
    firePropertyChange("output", oldValue, output);
  }

  public void setParentCommand(Command newParentCommand)
  {
    Command oldValue = fieldParentCommand;
    
    fieldParentCommand = newParentCommand;
    
    firePropertyChange("parentCommand", oldValue, newParentCommand);
  }
}
