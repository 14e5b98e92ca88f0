/*
 * Checks against a running Redis, through the Spring context, that values and hash entries read
 * back with the class they were written as, and that keys and hash fields are stored as the same
 * plain text a StringRedisTemplate sees.
 */
package cn.rallelin.tool;

import cn.rallelin.tool.redis.template.AccurateRedisTemplate;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest
class AccurateRedisTemplateTest {
    @Autowired
    AccurateRedisTemplate<String, Object> redis;
    @Autowired
    StringRedisTemplate plain;

    @Test
    void valuesKeepTheirClass() {
        redis.opsForValue().set("test:n", 5L);
        redis.opsForValue().set("test:list", List.of(7L));
        assertEquals(5L, redis.opsForValue().get("test:n"));
        assertEquals(List.of(7L), redis.opsForValue().get("test:list"));
        assertNull(redis.opsForValue().get("test:missing"));
        // Equal key sets from both templates show the keys were written as plain UTF-8 text.
        assertEquals(plain.keys("test:*"), redis.keys("test:*"));
    }

    @Test
    void hashesKeepTheirClass() {
        redis.opsForHash().put("test:h", "f", 9L);
        assertEquals(9L, redis.opsForHash().get("test:h", "f"));
        assertEquals(9L, redis.opsForHash().entries("test:h").get("f"));
        // The string template finding field f shows hash fields are stored as plain text as well.
        assertTrue(plain.opsForHash().hasKey("test:h", "f"));
    }
}
