/*
 * Stand-in for the IDE's DDS model: the package of the annotations and its factory.
 */
package com.ibm.etools.iseries.dds.dom.annotation;

public class AnnotationPackage {

    public static final AnnotationPackage eINSTANCE = new AnnotationPackage();

    /** Makes the web settings. */
    public static class AnnotationFactory {
        public WSGraphic createWSGraphic() {
            return new WSGraphic();
        }

        public WSInsertScript createWSInsertScript() {
            return new WSInsertScript();
        }

        public WSSendHidden createWSSendHidden() {
            return new WSSendHidden();
        }

        public WSSecondaryDisplaySize createWSSecondaryDisplaySize() {
            return new WSSecondaryDisplaySize();
        }

        public WSKeyLabels createWSKeyLabels() {
            return new WSKeyLabels();
        }

        public WSKeySequence createWSKeySequence() {
            return new WSKeySequence();
        }

        public WSDisabledKeys createWSDisabledKeys() {
            return new WSDisabledKeys();
        }

        public AidKeyKeyword createAidKeyKeyword() {
            return new AidKeyKeyword();
        }
    }

    private final AnnotationFactory factory = new AnnotationFactory();

    public AnnotationFactory getAnnotationFactory() {
        return factory;
    }
}
