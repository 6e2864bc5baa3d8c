/*
 * Checks that MultiSelectionInTree keeps its selection holder equal to a JTree's selection once
 * the tree uses the model's selection model. It also checks TreeUtils lookups by user object,
 * parent lookups and full expansion. The tree is root with children a and b, which hold a1 and b1.
 */
package org.util.swing.jgoodies.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.util.swing.tree.TreeUtils;

/** Tree selection and tree helpers. */
class MultiSelectionInTreeTest {

    /**
     * Five nodes: root, a, a1, b, b1.
     */
    private final MultiSelectionInTree model = new MultiSelectionInTree(new DefaultTreeModel(node("root",
            node("a", node("a1")), node("b", node("b1")))));

    private final JTree tree = new JTree(model);

    /**
     * Builds a node for name and adds children in the order given.
     */
    private static DefaultMutableTreeNode node(String name, DefaultMutableTreeNode... children) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(name);
        for (DefaultMutableTreeNode child : children) {
            node.add(child);
        }
        return node;
    }

    @Test
    void selectionHolderMirrorsTheTreeSelection() {
        // Sharing the model's selection model is what connects the holder to the tree's selection.
        tree.setSelectionModel(model.getSelectionModel());
        TreePath a = TreeUtils.getTreePath(model, "a");
        TreePath b = TreeUtils.getTreePath(model, "b");
        tree.addSelectionPaths(new TreePath[] {a, b});
        // The holder keeps the paths in the order they were added.
        assertEquals(List.of(a, b), model.getSelectionHolder());
        tree.removeSelectionPath(a);
        assertEquals(List.of(b), model.getSelectionHolder());
    }

    @Test
    void findsPathsAndUserObjectsAndExpandsAll() {
        TreePath a = TreeUtils.getTreePath(model, "a");
        assertEquals("a", TreeUtils.getUserObject(a));
        assertEquals("root", TreeUtils.getParentObject(a));
        // The parent of a1's path is a, so the lookup walks one level up from the found node.
        assertEquals("a", TreeUtils.getParentObject(TreeUtils.getTreePath(model, "a1")));
        assertEquals("root", TreeUtils.getUserObject(TreeUtils.getTreePath(model, "root")));
        // Only root and its two children are rows at first: 3.
        assertEquals(3, tree.getRowCount());
        TreeUtils.expandAll(tree);
        // Opening a and b adds a1 and b1: root, a, a1, b, b1 make 5 rows.
        assertEquals(5, tree.getRowCount());
    }
}
