package idetooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.webfacing.portal.facet.WebfacingPortletFacetInstallDataModelProvider;
import com.ibm.etools.webfacing.webproject.facet.IWebfacingFacetDataModelProperties;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;

import java.util.Set;

import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.junit.Test;

/** The defaults of the data model of the tooling's facets. */
public class FacetDefaultsTest {

    @Test
    public void aNewFacetModelStartsEmptyAndUnconverted() {
        WebfacingFacetInstallDataModelProvider provider = new WebfacingFacetInstallDataModelProvider();
        IDataModel model = (IDataModel) provider.create();
        assertEquals("web.webfacing", model.getStringProperty(IWebfacingFacetDataModelProperties.FACET_ID));
        assertSame(provider, model.getProperty(IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER));
        assertEquals(Boolean.FALSE, model.getProperty(IWebfacingFacetDataModelProperties.CONVERT_NOW));
        assertEquals(Boolean.FALSE, model.getProperty(IWebfacingFacetDataModelProperties.HATS_ENABLED));
        assertEquals("", provider.getSelectedStyleName());
        assertTrue(((Set) model.getProperty(IWebfacingFacetDataModelProperties.CONVERSION_LIST)).isEmpty());
        provider.setSelectedStyleName("finance");
        assertEquals("finance", model.getStringProperty(IWebfacingFacetDataModelProperties.SELECTED_STYLE_NAME));
        assertEquals("portlet.webfacing", ((IDataModel) new WebfacingPortletFacetInstallDataModelProvider().create())
                .getStringProperty(IWebfacingFacetDataModelProperties.FACET_ID));
    }
}
