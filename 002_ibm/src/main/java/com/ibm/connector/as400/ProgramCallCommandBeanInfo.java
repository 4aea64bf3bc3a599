/*
 * Describes ProgramCallCommand to JavaBeans introspection. The bean class is loaded by name on
 * first use and cached in a static field that getBeanClass and getBeanDescriptor share.
 * inputSetAtRuntime is the only property listed, and the superclass's bean info is added through
 * Introspector. The descriptor methods catch their failures and return null rather than throwing.
 */
package com.ibm.connector.as400;

/**
 * Bean information for the ProgramCallCommand class.
 */
public class ProgramCallCommandBeanInfo extends java.beans.SimpleBeanInfo {
    /**
     * Null until the first call to getBeanClass or getBeanDescriptor, which then store the loaded
     * class here for reuse.
     */
    static Class programCallCommandClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception in an Error, so callers need no throws clause;
            // getBeanDescriptor catches it as a Throwable and returns null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns the bean information of the superclass, or null if it is not
     * available.
     */
    public java.beans.BeanInfo[] getAdditionalBeanInfo() {
        java.beans.BeanInfo info = null;
        java.beans.BeanInfo biArray[] = null;
        Class superBean;

        try {
            // If the class cannot be loaded, getBeanDescriptor returns null and this call throws a
            // NullPointerException, which is caught so the method returns null.
            superBean = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable t) {
            return null;
        }
        try {
            // An IntrospectionException is ignored and leaves info null, so the method returns
            // null rather than an empty array.
            info = java.beans.Introspector.getBeanInfo(superBean);
        } catch (java.beans.IntrospectionException e) {
        }
        if (info != null) {
            biArray = new java.beans.BeanInfo[1];
            biArray[0] = info;
            return biArray;
        } else
            return null;
    }

    /**
     * getBeanClass method.
     * 
     * @return java.lang.Class
     */
    public static Class getBeanClass() {
        // The first call loads ProgramCallCommand and caches it; later calls return the cached
        // Class without another Class.forName lookup.
        return programCallCommandClass != null ? programCallCommandClass
                : (programCallCommandClass = ProgramCallCommandBeanInfo
                        .loadClass("com.ibm.connector.as400.ProgramCallCommand"));
    }

    /**
     * getBeanClassName method.
     * 
     * @return java.lang.String
     */
    public static String getBeanClassName() {
        return "com.ibm.connector.as400.ProgramCallCommand";
    }

    /***************************************************************************
     * getBeanDescriptor - return the bean descriptor, or null if it cannot be
     * created
     * 
     * @return java.beans.BeanDescriptor
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
        java.beans.BeanDescriptor bd = null;
        try {
            // Uses the same lazy load as getBeanClass; any Throwable, including
            // NoClassDefFoundError from loadClass, leaves bd null.
            bd = new java.beans.BeanDescriptor(programCallCommandClass != null ? programCallCommandClass
                    : (programCallCommandClass = ProgramCallCommandBeanInfo
                            .loadClass("com.ibm.connector.as400.ProgramCallCommand")));
        } catch (java.lang.Throwable ivjExc) {
        }

        return bd;
    }

    /***************************************************************************
     * getEventSetDescriptors - returns no event set descriptors.
     * 
     * @return java.beans.EventSetDescriptor[] Always null
     */

    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
        // Returning null lets Introspector find event sets by reflection.
        java.beans.EventSetDescriptor[] EventSetDescriptors = null;
        return EventSetDescriptors;
    }

    /***************************************************************************
     * getMethodDescriptors - returns no method descriptors.
     * 
     * @return java.beans.MethodDescriptor[] Always null
     */
    public java.beans.MethodDescriptor[] getMethodDescriptors() {

        // Returning null lets Introspector find methods by reflection.
        java.beans.MethodDescriptor[] MethodDescriptors = null;

        return MethodDescriptors;
    }

    /**
     * Bean property descriptors.
     * 
     * @return java.beans.PropertyDescriptor[]
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // A single-element array, so inputSetAtRuntime is the only property this class
            // reports; the superclass's properties come through getAdditionalBeanInfo.
            return new java.beans.PropertyDescriptor[] { inputSetAtRuntimePropertyDescriptor() };

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);

        }
        return null;

    }

    /***************************************************************************
     * handleException - ignores the exception
     * 
     * @param exception
     *            Throwable
     */
    private void handleException(Throwable exception) {
    }

    /**
     * inputSetAtRuntimePropertyDescriptor method.
     * 
     * @return java.beans.PropertyDescriptor
     */
    public java.beans.PropertyDescriptor inputSetAtRuntimePropertyDescriptor()
            throws java.beans.IntrospectionException {
        java.beans.PropertyDescriptor pd = null;
        try {
            // Binds the property to the getter and setter by name, so renaming either method in
            // ProgramCallCommand breaks this descriptor.
            pd = new java.beans.PropertyDescriptor("inputSetAtRuntime", Class
                    .forName(ProgramCallCommandBeanInfo.getBeanClassName()),
                    "getInputSetAtRuntime", "setInputSetAtRuntime");
        } catch (java.lang.ClassNotFoundException e) {
            handleException(e);
        }
        // Marked bound because setInputSetAtRuntime fires an "inputSetAtRuntime" property change
        // with the old and new values.
        pd.setBound(true);
        pd.setName("inputSetAtRuntime");
        pd.setDisplayName("inputSetAtRuntime");
        pd
                .setShortDescription("inputSetAtRuntime");
        pd.setHidden(false);
        pd.setExpert(false);

        return pd;
    }
}
