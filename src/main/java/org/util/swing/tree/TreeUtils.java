/*
 * Static helpers for JTree: expanding rows, reading user objects and typed nodes from TreePaths,
 * and building paths. getTreePath(model, object) does a breadth-first search from a
 * DefaultMutableTreeNode root for the node whose user object equals the argument. It then climbs
 * parent links to build a root-first TreePath, and returns null if no node matches.
 */
package org.util.swing.tree;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.lang3.ArrayUtils;

public class TreeUtils
{
    public static void expandAll(final JTree tree)
    {
        // getRowCount is read again on each pass, so rows that appear under a just-expanded row
        // are expanded too. The whole tree opens in one loop.
        for (int i = 0; i < tree.getRowCount(); i++)
        {
            tree.expandRow(i);
        }
    }

    public static void expandOrCollapsePath(final JTree tree, final TreePath treePath)
    {
        if (tree.isExpanded(treePath))
        {
            tree.collapsePath(treePath);
        }
        else
        {
            tree.expandPath(treePath);
        }
    }

    private static DefaultMutableTreeNode getChildrenTreeNode(final Enumeration<TreeNode> children, final Object userObject)
    {
        // The first node in enumeration order wins, and null comes back when none matches.
        return (DefaultMutableTreeNode) Iterables.find(Collections.list(children), isUserObject(userObject), null);
    }

    public static <T> T getLastPathComponent(final TreePath treePath, final Class<T> classType)
    {
        return classType.cast(treePath.getLastPathComponent());
    }

    public static TreeNode getParentNode(final TreeNode treeNode)
    {
        return null != treeNode ? treeNode.getParent() : null;
    }

    public static <T> T getParentNode(final TreeNode treeNode, final Class<T> classType)
    {
        return classType.cast(getParentNode(treeNode));
    }

    public static Object getParentObject(final TreePath treePath)
    {
        // A path ending in a root node has no parent, so the result is null. A parent that is not
        // a DefaultMutableTreeNode makes the cast throw.
        return treePath.getLastPathComponent() instanceof TreeNode ? getUserObject(getParentNode(getLastPathComponent(treePath, TreeNode.class),
                DefaultMutableTreeNode.class)) : null;
    }

    public static <T> T getParentObject(final TreePath treePath, final Class<T> classType)
    {
        return classType.cast(getParentObject(treePath));
    }

    // Checks the node itself, then its children, then their children and so on
    private static TreeNode getTreeNode(final DefaultMutableTreeNode treeNode, final Object userObject)
    {
        return getChildrenTreeNode(treeNode.breadthFirstEnumeration(), userObject);
    }

    private static TreeNode getTreeNode(final TreeModel treeModel, final Object userObject)
    {
        // The model's root must be a DefaultMutableTreeNode.
        return getTreeNode((DefaultMutableTreeNode) treeModel.getRoot(), userObject);
    }

    public static TreePath getTreePath(final TreeModel treeModel, final Object userObject)
    {
        return getTreePath(getTreeNode(treeModel, userObject));
    }

    public static TreePath getTreePath(final TreeNode treeNode)
    {
        final List<Object> nodes = new ArrayList<>();
        if (null != treeNode)
        {
            nodes.add(treeNode);
            TreeNode node = treeNode.getParent();
            while (null != node)
            {
                // Inserting at index 0 puts ancestors first. For root, A, B, passing B yields
                // [root, A, B].
                nodes.add(0, node);
                node = node.getParent();
            }
        }
        // A null node gives a null path rather than an empty TreePath.
        return nodes.isEmpty() ? null : new TreePath(nodes.toArray());
    }

    public static Object getUserObject(final DefaultMutableTreeNode treeNode)
    {
        return null != treeNode ? treeNode.getUserObject() : null;
    }

    public static Object getUserObject(final TreePath treePath)
    {
        return treePath.getLastPathComponent() instanceof DefaultMutableTreeNode ? getUserObject(getLastPathComponent(treePath,
                DefaultMutableTreeNode.class)) : null;
    }

    public static <T> T getUserObject(final TreePath treePath, final Class<T> classType)
    {
        return classType.cast(getUserObject(treePath));
    }

    public static boolean isLeaf(final TreePath treePath)
    {
        return getLastPathComponent(treePath, TreeNode.class).isLeaf();
    }

    public static boolean isTreePathInSelection(final JTree tree, final TreePath treePath)
    {
        // With nothing selected, getSelectionPaths gives null, and contains then returns false.
        return ArrayUtils.contains(tree.getSelectionPaths(), treePath);
    }

    private static Predicate<TreeNode> isUserObject(final Object userObject)
    {
        return new Predicate<TreeNode>()
        {
            @Override
            public boolean apply(final TreeNode treeNode)
            {
                // The node's user object is the receiver of equals, so matching uses that object's
                // own equality.
                return ((DefaultMutableTreeNode) treeNode).getUserObject().equals(userObject);
            }
        };
    }
}
