/*
 * Starts the item generator application. main configures log4j and then builds the controller. The
 * constructor wires three views, one shared validator and a tree model into the business frame,
 * then shows the frame named "MainView". The tree model has an ItemItem root labelled "Items" and
 * saves through a SerializedSaver. exceptionInAction handles exceptions raised inside actions by
 * printing their stack traces and logging a short marker.
 */
package de.priravik.itemgenerator;

import de.priravik.framework.common.BusinessFrameController;
import de.priravik.framework.common.action.AbstractAction;
import de.priravik.framework.common.exception.CreateActionException;
import de.priravik.framework.common.exception.ViewAlreadyExistsException;
import de.priravik.framework.common.saver.SerializedSaver;
import de.priravik.framework.tree.BusinessTreeModel;
import de.priravik.itemgenerator.gui.AttributeView;
import de.priravik.itemgenerator.gui.MainView;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.gui.validate.ItemValidator;
import de.priravik.itemgenerator.item.ItemItem;
import de.priravik.tools.exception.BaseException;
import de.priravik.tools.exception.BaseRuntimeException;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ItemGenerator extends BusinessFrameController 
{

  private Logger logger;

  public ItemGenerator()
  {
    super(102);
    logger = Logger.getLogger(ItemGenerator.class);
    if (logger.isDebugEnabled())
    {
      logger.debug("<Konstruktor()>  Eintritt.");
    }
    
    getBusinessFrame().setMenue(getMenue());
    
    ItemValidator validator = new ItemValidator();
    MainView mainView = new MainView();
    AttributeView attributeView = new AttributeView();
    TreeView treeView = new TreeView();
    
    // MainView and AttributeView share one validator instance; the tree view gets none.
    mainView.setViewItemValidator(validator);
    attributeView.setViewItemValidator(validator);
    
    try 
    {
      registerView(mainView);
      registerView(attributeView);
      registerView(treeView);
      
      BusinessTreeModel treeModel = new BusinessTreeModel(ItemItem.class, 
                                                          new ItemItem("Items"), 
                                                          true);
      // The same model instance is registered for "MainView" and also handed to the tree, so both
      // refer to one object.
      registerModel("MainView", treeModel);
      treeView.getTree().setBusinessTreeModel(treeModel);
      treeModel.setSaver(new SerializedSaver());
      setLeftView(treeView);
      
      showFrame("MainView");
      
    } catch (CreateActionException e1) {
      // Registration failures are only logged, not rethrown: the constructor returns normally, and
      // the steps after the failing call, up to showFrame, are skipped.
      logger.error(e1);
    } catch (ViewAlreadyExistsException e2) {
      logger.error(e2);
    }
    
    if (logger.isDebugEnabled())
    {
      logger.debug("<Konstruktor()>  Verlassen.");
    }
    
  }
  
  
  public static void main(String args[])
  {
    // Logging must be configured before construction, because the constructor already logs; the
    // relative file name is resolved against the working directory.
    PropertyConfigurator.configure("log4j.properties");
  
    new ItemGenerator();
    
  }


  public void exceptionInAction(AbstractAction absAction, Exception e)
  {
    if (logger.isDebugEnabled())
    {
      logger.debug("<exceptionInAction("+absAction+", "+e+")>  Eintritt.");
    }

    // The full trace goes to standard error; only the marker line goes through the logger.
    e.printStackTrace();
    logger.info("Ausgabe der Exception:");

    // For the framework's own exception types the wrapped origin's trace is printed as well;
    // without an origin only the wrapper's class name is logged.
    if (e instanceof BaseException)
    {
      BaseException be = (BaseException)e;
      if (be.getOrigin() != null) 
      {
        be.getOrigin().printStackTrace();
      } else {
        logger.info("<ItemGenerator.exceptionInAction> OriginalException: "+be.getClass().getName());
      }

    }
    if (e instanceof BaseRuntimeException)
    {
      BaseRuntimeException be = (BaseRuntimeException)e;
      if (be.getOrigin() != null) 
      {
        be.getOrigin().printStackTrace();
      } else {
        logger.info("<ItemGenerator.exceptionInAction> OriginalException: "+be.getClass().getName());
      }

    }



    if (logger.isDebugEnabled())
    {
      logger.debug("<exceptionInAction("+absAction+", "+e+")>  Verlassen.");
    }
  }
}
