/*
 * Orders nodes 0 to nodeCount-1 of a directed graph with Kahn's algorithm. addEdge records that u
 * comes before v. sort counts in-degrees, repeatedly takes nodes whose in-degree has dropped to
 * zero, and throws if any node is never reached, which means there is a cycle.
 */
package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

public class TopologicalSorter {
    private int nodeCount;
    private List<Integer>[] adjacency;

    public TopologicalSorter(int nodeCount) {
        this.nodeCount = nodeCount;
        this.adjacency = new ArrayList[this.nodeCount];

        for (int i = 0; i < this.nodeCount; i++) {
            adjacency[i] = new ArrayList<>();
        }
    }

    /**
     * An index outside 0 to nodeCount-1 throws ArrayIndexOutOfBoundsException. Duplicate edges are
     * stored and counted twice, and sort removes them twice, so the order stays consistent.
     */
    public void addEdge(int u, int v) {
        adjacency[u].add(v);
    }

    public Vector<Integer> sort() {
        int[] degree = new int[nodeCount];
        int numVisitedVertices = 0;

        // 构建度数数组
        for (int i = 0; i < nodeCount; i++) {
            for (Integer neighbor : adjacency[i]) {
                degree[neighbor]++;
            }
        }

        // 将入度为0的顶点入队
        Queue<Integer> queue = new LinkedList<>();
        // Zero-degree nodes enter the queue in index order, so with edges 0 to 2 and 1 to 2 the
        // result is 0, 1, 2.
        for (int i = 0; i < nodeCount; i++) {
            if (degree[i] == 0) {
                queue.add(i);
            }
        }

        Vector<Integer> result = new Vector<>();

        while (!queue.isEmpty()) {
            int current = queue.poll();
            result.add(current);

            for (Integer neighbor : adjacency[current]) {
                degree[neighbor]--;
                if (degree[neighbor] == 0) {
                    queue.add(neighbor);
                }
            }

            numVisitedVertices++;
        }

        if (numVisitedVertices != nodeCount) {
            throw new IllegalStateException("Exists a cycle in the graph");
        }

        return result;
    }
}
