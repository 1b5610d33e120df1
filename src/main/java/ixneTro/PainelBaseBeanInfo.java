/*
 * Describes PainelBase to bean tools: four properties, of which only popupMenu has a setter, and
 * optional icons.
 */
package ixneTro;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PainelBaseBeanInfo extends SimpleBeanInfo {

    Class beanClass = PainelBase.class;
    /**
     * All icon filenames are null here, so getIcon returns null for every kind. Setting one makes
     * loadImage look the file up as a resource relative to this class.
     */
    String iconColor16x16Filename = null;

     String iconColor32x32Filename = null;
     String iconMono16x16Filename = null;
     String iconMono32x32Filename = null;


    /**
     * Unknown icon kinds fall through to null as well.
     */
    public Image getIcon(int iconKind){
        switch(iconKind) {
            case ICON_COLOR_16x16: return iconColor16x16Filename!=null?loadImage(iconColor16x16Filename):null;
            case ICON_COLOR_32x32: return iconColor32x32Filename!=null?loadImage(iconColor32x32Filename):null;
            case ICON_MONO_16x16: return iconMono16x16Filename!=null?loadImage(iconMono16x16Filename):null;
            case ICON_MONO_32x32: return iconMono32x32Filename!=null?loadImage(iconMono32x32Filename):null;
        }
        return null;
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean, or null if they could not be built.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // A null write method makes a property read-only. The constructor throws
            // IntrospectionException when a named getter or setter is not found on beanClass,
            // which sends the whole call to the null return.
            PropertyDescriptor _painelContentor = new PropertyDescriptor ( "painelContentor", beanClass, "getPainelContentor", null );
            PropertyDescriptor _popupMenu = new PropertyDescriptor ( "popupMenu", beanClass, "getPopupMenu", "setPopupMenu" );
            PropertyDescriptor _selectionBoundingBox = new PropertyDescriptor ( "selectionBoundingBox", beanClass, "getSelectionBoundingBox", null );
            PropertyDescriptor _ultimaPosPopup = new PropertyDescriptor ( "ultimaPosPopup", beanClass, "getUltimaPosPopup", null );
            PropertyDescriptor[] pds = new PropertyDescriptor[] {
                    _painelContentor,
                    _popupMenu,
                    _selectionBoundingBox,
                    _ultimaPosPopup,
            };
            return pds;
        }
        catch (IntrospectionException ex) {
            ex.printStackTrace();
        }

        return null;
    }

}
