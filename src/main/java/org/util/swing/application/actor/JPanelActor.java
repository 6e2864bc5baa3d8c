package org.util.swing.application.actor;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;
import org.util.application.actor.Actor;
import org.util.i18n.UtilLocale;

/**
 * A table of actors: column 0 is the name, column 1 the e-mail address. The columns exist before
 * binding, so they can be hidden at any time.
 */
public class JPanelActor extends JPanel {

  private JXTable tableActors;

  private JScrollPane scrollPaneActors;

  public JPanelActor() {
    initialize();
  }

  public void bindContributors(final SelectionInList<Actor> actorSelectionInList) {
    Bindings.bind(getTableActors(), actorSelectionInList);
  }

  private JScrollPane getScrollPaneActors() {
    if (this.scrollPaneActors == null) {
      this.scrollPaneActors = new JScrollPane(getTableActors());
    }
    return this.scrollPaneActors;
  }

  private JXTable getTableActors() {
    if (this.tableActors == null) {
      this.tableActors = new JXTable(new AbstractTableAdapter<Actor>(UtilLocale.getUtilString("Name.text"),
          UtilLocale.getUtilString("Email.text")) {

        @Override
        public Object getValueAt(final int rowIndex, final int columnIndex) {
          final Actor actor = getRow(rowIndex);
          return columnIndex == 0 ? actor.getName() : actor.getEmail();
        }
      });
    }
    return this.tableActors;
  }

  private void initialize() {
    setLayout(new BorderLayout());
    add(getScrollPaneActors(), BorderLayout.CENTER);
  }

  /**
   * The column index is the model's (0 name, 1 e-mail), so it stays the same while others are
   * hidden.
   */
  public void setColumnVisible(final int columnIndex, final boolean visible) {
    for (final TableColumn column : getTableActors().getColumns(true)) {
      if (column.getModelIndex() == columnIndex) {
        ((TableColumnExt) column).setVisible(visible);
      }
    }
  }

  public void setVisibleRowCount(final int visibleRowCount) {
    getTableActors().setVisibleRowCount(visibleRowCount);
  }
}
